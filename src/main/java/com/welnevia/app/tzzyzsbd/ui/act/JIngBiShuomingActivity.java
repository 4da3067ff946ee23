/*
 * Static help screen that uses a transparent status bar, sets the title "金币说明" (coin description),
 * and closes when the back icon is tapped.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;

public class JIngBiShuomingActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return 2131558448;
    }

    @Override
    protected void initViews() {
        // Only the title is set in code; all other content comes from the layout.
        tvTitle.setText("金币说明");


    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
