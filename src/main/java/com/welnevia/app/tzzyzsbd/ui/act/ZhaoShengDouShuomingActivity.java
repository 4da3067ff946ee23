/*
 * Shows the 招生豆 explanation screen: sets the title text, uses a transparent status bar, and closes
 * when the back view, the only id wired to onViewClicked, is tapped.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;

public class ZhaoShengDouShuomingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;

    @Override
    protected void initViews() {
        tvTitle.setText("招生豆说明");
    }

    @Override
    protected int getLayoutId() {
        return 2131558475;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // tv_right_title is not listed in @OnClick, so its case is reached only if
            // onViewClicked is called with that view some other way, and it does nothing.
            case R.id.tv_right_title:
                break;
        }

    }
}
