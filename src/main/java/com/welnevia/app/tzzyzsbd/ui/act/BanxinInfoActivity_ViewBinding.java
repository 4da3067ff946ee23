/*
 * Connects BanxinInfoActivity's annotated fields and its click handler to views found in a source
 * view. The constructor resolves each required id into the matching activity field and routes
 * clicks on the subject name, back and commit views to onViewClicked through debouncing listeners.
 * unbind may run only once; it nulls those fields and removes the listeners from the three
 * clickable views it kept.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class BanxinInfoActivity_ViewBinding implements Unbinder {
    private BanxinInfoActivity target;

    /**
     * Held only so unbind can detach their click listeners.
     */
    private View viewCommit;
    private View viewBack;
    private View viewTvBanxinInfoName;

    @UiThread
    public BanxinInfoActivity_ViewBinding(final BanxinInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        // viewLine is typed as a plain View, so no type argument or cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The name label is both a bound field and a click target, so it is found once, cast for
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_banxing_info_name, "field 'tvBanxinInfoName' and method 'onViewClicked'");
        target.tvBanxinInfoName = Utils.castView(view, R.id.tv_banxing_info_name, "field 'tvBanxinInfoName'", TextView.class);
        viewTvBanxinInfoName = view;
        // Debouncing suppresses repeat clicks arriving in quick succession, so a fast double tap
        // doesn't open SelectSubjectActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Each lookup fails with the quoted field description if the id is absent from the source
        // view or the view has the wrong type.
        target.etBanxinInfoMoney = Utils.findRequiredViewAsType(source, R.id.et_banxing_info_money, "field 'etBanxinInfoMoney'", EditText.class);
        target.listBanxinInfo = Utils.findRequiredViewAsType(source, R.id.list_banxing_info, "field 'listBanxinInfo'", RecyclerView.class);
        target.llBanxingInfoData = Utils.findRequiredViewAsType(source, R.id.ll_banxing_info_data, "field 'llBanxingInfoData'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
        // Back and commit are click targets only, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BanxinInfoActivity target = this.target;
        // Clearing target first makes a repeated call fail here instead of running the nulling a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor filled so the activity stops holding these views.
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.viewLine = null;
        target.tvBanxinInfoName = null;
        target.etBanxinInfoMoney = null;
        target.listBanxinInfo = null;
        target.llBanxingInfoData = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.btnNoData = null;

        // Detaches each kept view's listener so it no longer calls into the activity, then drops
        // the view reference.
        viewTvBanxinInfoName.setOnClickListener(null);
        viewTvBanxinInfoName = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
