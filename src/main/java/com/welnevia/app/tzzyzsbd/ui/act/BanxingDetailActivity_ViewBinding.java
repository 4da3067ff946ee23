/*
 * Binds the BanxingDetailActivity view fields to views found in the source view, routes back_view
 * clicks to onViewClicked, and clears all of this again in unbind. The constructor must run before
 * the activity uses any of these fields, and unbind may run only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BanxingDetailActivity_ViewBinding implements Unbinder {
    private BanxingDetailActivity target;

    private View backView;

    @UiThread
    public BanxingDetailActivity_ViewBinding(final BanxingDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'tvTitle'", TextView.class);
        target.refreshBanxingDetail = Utils.findRequiredViewAsType(source, R.id.refresh_banxing_detail, "field 'refreshBanxingDetail'", SmartRefreshLayout.class);
        target.listBanxingDetail = Utils.findRequiredViewAsType(source, R.id.list_banxing_detail,"field 'listBanxingDetail'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data,"field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data,"field 'btnNoData'", TextView.class);

        // The held reference lets unbind remove the listener later.
        view = Utils.findRequiredView(source,R.id.back_view, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still
        // pending, so a fast double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BanxingDetailActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any activity code that still runs sees null views.
        target.tvTitle = null;
        target.refreshBanxingDetail = null;
        target.listBanxingDetail = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.btnNoData=null;

        // Removing the listener stops a late click from calling into the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
