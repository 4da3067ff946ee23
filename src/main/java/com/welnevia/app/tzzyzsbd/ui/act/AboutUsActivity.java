/*
 * Shows a static about page whose only runtime text is the installed version, plus a back button
 * that acts like the system back key.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.widget.TextView;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;

import util.PackageUtils;

/**
 * About page: app name, version and a short introduction.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_about_us_version)).setText("版本号：V" + PackageUtils.getPackageInfo(this).versionName);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }
}
