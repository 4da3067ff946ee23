/*
 * Shows a fixed status page for a join request. The title and result text come from two int
 * extras, and the only action is the back view.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;

/**
 * Description：待入驻页
 */
public class WaitJoinActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_wait_join_bottom)
    LinearLayout llWaitJoinBottom;
    @BindView(R.id.tv_wait_join_result)
    TextView tvWaitJoinResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_join;
    }

    @Override
    protected void initViews() {
        /** 入驻类型：1-老师；其他-机构 */
        int type = getIntent().getIntExtra("type", 1);
        /** 审核状态：0-审核中；其他-认证成功 */
        int status = getIntent().getIntExtra("status", 0);
        // Type 1 gets one title; every other value gets the second title.
        if (type == 1) {
            tvTitle.setText("老师入驻");
        } else {
            tvTitle.setText("机构入驻");
        }
        // Status 0 shows the bottom bar with the pending text. Any other status hides the bar with
        // GONE and shows the success text.
        if (status == 0) {
            llWaitJoinBottom.setVisibility(View.VISIBLE);
            tvWaitJoinResult.setText("审核中");
        } else {
            llWaitJoinBottom.setVisibility(View.GONE);
            tvWaitJoinResult.setText("认证成功");
        }
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        new Bundle();
        switch (view.getId()) {
            case R.id.back:
                // Back is handled through onBackPressed.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
