/*
 * A bottom dialog with three linked wheels for province, city and county. initView hooks up the
 * cancel and confirm buttons and finds the wheel layout. initData, which uses that layout, shows a
 * loading state and starts reading JSON address data through AssetAddressLoader. onAddressReceived
 * then hides the loading state and fills the wheels. On confirm, the current item of each wheel
 * goes to the listener and the dialog closes, while cancel only closes it.
 */
package com.welnevia.app.tzzyzsbd.view.picker.address;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.dialog.BottomDialog;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

import com.welnevia.app.tzzyzsbd.R;

import com.github.gzuliyujiang.wheelpicker.impl.AssetAddressLoader;

import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;

import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider;

import java.util.List;

public class CustomAddressPicker extends BottomDialog implements AddressReceiver, View.OnClickListener {

    protected LinkageWheelLayout wheelLayout;

    /**
     * If this is never set, confirm only dismisses the dialog.
     */
    private OnAddressPickedListener pickedListener;

    private String initialAddress;

    /**
     * initialAddress is passed to AssetAddressLoader when the data loads.
     */
    public CustomAddressPicker(@NonNull Activity activity, String initialAddress,int theme) {
        super(activity,theme);
        this.initialAddress=initialAddress;
    }

    @NonNull
    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.dialog_address_picker, null);
    }

@Override
protected void initView() {
    super.initView();
    this.contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
    this.contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);
    // wheelLayout stays null until this runs. onClick, setSelectedAddress and
    // onAddressReceived all rely on it.
    this.wheelLayout = (LinkageWheelLayout)this.contentView.findViewById(R.id.address_wheel_layout);
}

    @Override
    protected void initData() {
        super.initData();
        // The loading state stays until onAddressReceived calls hideLoading. The parser reads
        // "code" and "name" at all three levels, with provinces and cities nesting their next
        // level under "children".
        this.wheelLayout.showLoading();
        // 加载地址数据，按省/市/县三级的字段名解析
        (new AssetAddressLoader(this.getContext(), this.initialAddress)).loadJson(this, (new AddressJsonParser.Builder()).provinceCodeField("code").provinceNameField("name").provinceChildField("children").cityCodeField("code").cityNameField("name").cityChildField("children").countyCodeField("code").countyNameField("name").build());
    }

    @Override
    public void onClick(View v) {
        // The same listener serves both buttons, so the view id decides the action.
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            this.dismiss();
        } else if (i == R.id.btn_confirm) {
            if (this.pickedListener != null) {
                // These casts depend on the wheels holding ProvinceEntity, CityEntity and
                // CountyEntity items, which the AddressProvider built in onAddressReceived
                // supplies.
                ProvinceEntity province = (ProvinceEntity) this.wheelLayout.getFirstWheelView().getCurrentItem();
                CityEntity city = (CityEntity) this.wheelLayout.getSecondWheelView().getCurrentItem();
                CountyEntity county = (CountyEntity) this.wheelLayout.getThirdWheelView().getCurrentItem();
                this.pickedListener.onAddressPicked(province, city, county);
            }

            // The dialog closes on confirm whether or not a listener was registered.
            this.dismiss();
        }
    }

    public void setSelectedAddress(String provinceCode, String cityCode, String countyCode) {
        // This forwards the three codes to the wheel layout as its default selection. The layout
        // must already exist, which means initView has run.
        this.wheelLayout.setDefaultValue(provinceCode, cityCode, countyCode);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener pickedListener) {
        this.pickedListener = pickedListener;
    }

    @Override
    public void onAddressReceived(@NonNull List<ProvinceEntity> provinceList) {
        // Hiding the loading state before setData swaps the placeholder for the real province
        // list.
        this.wheelLayout.hideLoading();
        this.wheelLayout.setData(new AddressProvider(provinceList, 0));
    }

    @Override
    protected boolean enableMaskView() {
        // Returning false tells BottomDialog not to use its mask view.
        return false;
    }
}
