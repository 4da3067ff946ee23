/*
 * Shows the phone number from the phone extra, masked by AppUtils.maskPhone, and offers two
 * actions: going to ModifyPhoneActivity and going back.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_bindphone_my_phone)
    TextView tvBindphoneMyPhone;

    @Override
    protected int getLayoutId() {
        return 2131558435;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtil.getString2(2131886175));
        String phone = getIntent().getStringExtra("phone");
        // If the extra is missing, getStringExtra yields null and that null is what maskPhone
        // receives.
        tvBindphoneMyPhone.setText(AppUtils.maskPhone(phone));
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({2131361936, R.id.back_view})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        int viewId = view.getId();
        // Both bound views share this handler, so the view id decides which action runs.
        if (viewId == 2131361936) {
            openActivityAndFinish(ModifyPhoneActivity.class);
        } else if (viewId == R.id.back_view) {
            onBackPressed();
        }
    }
}
