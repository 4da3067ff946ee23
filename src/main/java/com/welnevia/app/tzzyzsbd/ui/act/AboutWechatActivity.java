/*
 * Wires three buttons, for back, copying the account name and opening WeChat, with nothing loaded
 * from the network or storage.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.widget.TextView;

import app.util.AppUtils;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;

import toast.ToastUtils;

/**
 * How to follow the service's WeChat official account: copy its name, then open WeChat.
 */
public class AboutWechatActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_wechat;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_about_wechat_copy).setOnClickListener(v -> {
            // The name is read from the view at click time, so the clipboard always gets exactly
            // the text on screen; the toast shows without checking the copy result.
            AppUtils.copyToClipboard(((TextView) findViewById(R.id.tv_about_wechat_name)).getText());
            ToastUtils.show("复制成功");
        });
        findViewById(R.id.tv_about_wechat_open).setOnClickListener(v -> AppUtils.openWeChat(this));
    }
}
