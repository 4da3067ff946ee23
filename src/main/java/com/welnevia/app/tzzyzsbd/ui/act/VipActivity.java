/*
 * Loads VIP pricing and a contact phone number into three text views. Either of two call views
 * opens the dialer with that number. vipInfo stays null until a response with status 1 arrives. A
 * call tap before then starts the load again instead of dialing.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.VipDataInfo;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VipActivity extends BaseActivity {


    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_day_money)
    TextView tvDayMoney;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Null until the first response with status 1; each later success replaces it.
     */
    VipDataInfo vipInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initViews() {
        loadVipInfo();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.iv_back, R.id.vip_call_1,R.id.vip_call_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.vip_call_1:
            case R.id.vip_call_2:
                // With no data yet, a call tap only retries the load. The user has to tap again
                // after it succeeds.
                if (vipInfo == null) {
                    loadVipInfo();
                } else {
                    // The DIAL action opens the dialer with the number filled in, and does not
                    // place the call itself.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    Uri data = Uri.parse("tel:" + vipInfo.getPhone());
                    phoneIntent.setData(data);
                    startActivity(phoneIntent);
                }
                break;
            default:
                break;
        }
    }

    private void loadVipInfo() {
        // The loading message is dismissed in both callbacks below.
        showMessage(getString(R.string.loading));
        Map<String, Object> params = new HashMap<>();
        // The request runs on the io scheduler and its result comes back on the main thread for
        // the view updates.
        ApiClient.getInstance().getApiService().getVipData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<VipDataInfo>>() {
            @Override
            public void onNext(BaseBean<VipDataInfo> baseCourseBean) {
                super.onNext(baseCourseBean);
                dismissLoading();
                // Only status 1 stores the data and fills the views. Any other status shows a
                // failure toast and leaves vipInfo as it was.
                if (baseCourseBean.getStatus() == 1) {
                    vipInfo = baseCourseBean.getData();
                    tvAllMoney.setText(vipInfo.getYearPrice());
                    // The day price is set inside fixed text, while the year price view gets the
                    // raw value.
                    tvDayMoney.setText("元/年 低至" + vipInfo.getDayPrice() + "元/天");
                    tvPhone.setText(vipInfo.getPhone());
                } else {
                    ToastUtils.show("请求数据失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                // Network errors show the same toast as a bad status.
                ToastUtils.show("请求数据失败");
            }
        });
    }

}
