package com.welnevia.app.tzzyzsbd.view.picker.address;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.dialog.BottomDialog;
import com.github.gzuliyujiang.wheelpicker.entity.b_2;
import com.github.gzuliyujiang.wheelpicker.entity.d_2;
import com.github.gzuliyujiang.wheelpicker.entity.i_2;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

import com.welnevia.app.tzzyzsbd.R;

import addressloader.AddressDataLoader;

import pickercontract.AddressListReceiver;
import pickercontract.AddressSelectionListener;

import pickerparser.AddressFieldParser;

import pickerprovider.AddressLinkageProvider;

import java.util.List;

/**
 * A linked address wheel picker. Confirm reports the current items of all three wheels, and cancel
 * only dismisses.
 */
public class CustomAddressPicker extends BottomDialog implements AddressListReceiver, View.OnClickListener {

    protected LinkageWheelLayout wheelLayout;

    private AddressSelectionListener pickedListener;

    private String initialAddress;

    /**
     * initialAddress is passed to AddressDataLoader when the data loads.
     */
    public CustomAddressPicker(@NonNull Activity activity, String initialAddress,int theme) {
        super(activity,theme);
        this.initialAddress=initialAddress;
    }

    @NonNull
    @Override
    protected View d() {
        return View.inflate(a, R.layout.dialog_address_picker, null);
    }

@Override
protected void h() {
    super.h();
    this.b.findViewById(R.id.btn_cancel).setOnClickListener(this);
    this.b.findViewById(R.id.btn_confirm).setOnClickListener(this);
    // wheelLayout stays null until this runs. onClick, setSelectedAddress and
    // onAddressListReceived all rely on it.
    this.wheelLayout = (LinkageWheelLayout)this.b.findViewById(R.id.address_wheel_layout);
}

    @Override
    protected void g() {
        super.g();
        this.wheelLayout.v();
        // 加载地址数据，按省/市/县三级的字段名解析
        (new AddressDataLoader(this.getContext(), this.initialAddress)).loadAddress(this, (new AddressFieldParser.Builder()).provinceCodeField("code").provinceNameField("name").provinceChildField("children").cityCodeField("code").cityNameField("name").cityChildField("children").countyCodeField("code").countyNameField("name").build());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            this.dismiss();
        } else if (i == R.id.btn_confirm) {
            // Confirm always dismisses. The wheels are read only when a listener is set.
            if (this.pickedListener != null) {
                i_2 province = (i_2) this.wheelLayout.getFirstWheelView().getCurrentItem();
                b_2 city = (b_2) this.wheelLayout.getSecondWheelView().getCurrentItem();
                d_2 county = (d_2) this.wheelLayout.getThirdWheelView().getCurrentItem();
                this.pickedListener.onAddressSelected(province, city, county);
            }

            this.dismiss();
        }
    }

    /**
     * Calling this before wheelLayout is assigned throws NullPointerException.
     */
    public void setSelectedAddress(String provinceCode, String cityCode, String countyCode) {
        this.wheelLayout.t(provinceCode, cityCode, countyCode);
    }

    public void setOnAddressPickedListener(AddressSelectionListener pickedListener) {
        this.pickedListener = pickedListener;
    }

    @Override
    public void onAddressListReceived(@NonNull List<i_2> provinceList) {
        this.wheelLayout.r();
        this.wheelLayout.setData(new AddressLinkageProvider(provinceList, 0));
    }

    @Override
    protected boolean v() {
        return false;
    }
}
