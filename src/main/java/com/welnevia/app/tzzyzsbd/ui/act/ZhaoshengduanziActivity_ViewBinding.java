/*
 * Butter Knife binding for ZhaoshengduanziActivity. The constructor finds each required view in
 * source, stores it in the activity's fields, and routes back_button clicks through a debouncing
 * listener to onViewClicked. unbind reverses this by clearing the fields and the listener, and it
 * may run only once.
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

public class ZhaoshengduanziActivity_ViewBinding implements Unbinder {
    private ZhaoshengduanziActivity target;

    /**
     * Kept only so unbind can detach the click listener that was set on it.
     */
    private View backButtonView;

    @UiThread
    public ZhaoshengduanziActivity_ViewBinding(final ZhaoshengduanziActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refreshZhaoshengduanzi = Utils.findRequiredViewAsType(source, R.id.refresh_zhaoshengduanzi, "field 'refreshZhaoshengduanzi'", SmartRefreshLayout.class);
        target.listZhaoshengduanzi = Utils.findRequiredViewAsType(source, R.id.list_zhaoshengduanzi, "field 'listZhaoshengduanzi'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        backButtonView = view;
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
        ZhaoshengduanziActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.refreshZhaoshengduanzi = null;
        target.listZhaoshengduanzi = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.btnNoData = null;

        // Removing the listener drops its captured reference to target, so the activity is no
        // longer held through this view.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
