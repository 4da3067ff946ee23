/*
 * Shows the account security screen. On every resume it reads the stored user JSON, picks the
 * school profile or the school-teacher profile by isSchoolType, and fills in the WeChat text, a
 * masked phone number and a payment-password status. When the phone changes, onPhoneChanged writes
 * the new number into the same profile and saves the serialized user through MmkvUtils. Taps open
 * the phone-binding screen, passing the current number, or the password screen.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.UserBean;

public class SafeActivity extends BaseActivity {
    @BindView(R.id.head_title) TextView headTitle;
    @BindView(R.id.tv_wechat) TextView tvWechat;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_pwd) TextView tvPwd;

    /**
     * Holds the unmasked number. The text view only shows the masked form, and this value is what
     * the phone-binding screen receives.
     */
    private String phone;
    private UserBean userBean;

    @Override
    public void onPhoneChanged(String phone) {
        super.onPhoneChanged(phone);
        this.phone = phone;
        tvPhone.setText(AppUtils.maskPhone(phone));
        // Writes into whichever profile onResume read the phone from, using the same isSchoolType
        // test.
        if (userBean.isSchoolType()){
            userBean.getSchool().setPhone(this.phone);
        }else {
            userBean.getSchoolTeacher().setPhone(this.phone);
        }
        MmkvUtils.putString(GsonUtils.toJson(userBean), "user_info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bar;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setHeadTitle();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so changes made on screens opened from here show up on return.
        userBean = GsonUtils.fromJson(MmkvUtils.getString("user_info",""),UserBean.class);
        if (userBean.isSchoolType()){
            phone = userBean.getSchool().getPhone();
            tvWechat.setText(userBean.getSchool().getWechat());
            tvPhone.setText(AppUtils.maskPhone(phone));
        }else {
            phone = userBean.getSchoolTeacher().getPhone();
            tvWechat.setText(userBean.getSchoolTeacher().getWechat());
            tvPhone.setText(AppUtils.maskPhone(phone));
        }
        // A payment value of 0 shows the not-set text; any other value shows the prompt to change
        // it.
        if (userBean.getPayment() == 0){
            tvPwd.setText("未设置");
        }else {
            tvPwd.setText("去修改");
        }
    }

    @OnClick({R.id.back_view, R.id.wechat_view, R.id.bind_phone_view, R.id.alter_pwd_view})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.bind_phone_view:
                // Passes the unmasked number, not the masked text shown on screen.
                bundle.putString("phone", phone);
                openActivityWithBundle(BindPhoneActivity.class, bundle);
                break;
            case R.id.alter_pwd_view:
                openActivity(AlterPwdActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * @description: 设置头部标题
     */
    private void setHeadTitle() {
        headTitle.setText("账户安全");
    }
}
