/*
 * Assigns seven view fields on TixianRecordActivity by id and routes iv_back clicks through a
 * debouncing listener to onViewClicked. unbind nulls those fields, detaches the back listener and
 * throws if the binding was already cleared.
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

import com.welnevia.app.tzzyzsbd.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TixianRecordActivity_ViewBinding implements Unbinder {
    private TixianRecordActivity target;

    private View backView;

    @UiThread
    public TixianRecordActivity_ViewBinding(final TixianRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from the layout or has another view type. The
        // quoted text names the field in that message.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
        // iv_back has no field on the activity; the view is kept in backView only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a repeat click that arrives before the current one has
        // been handled, so finish is requested once per tap burst.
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
        TixianRecordActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second call throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.refreshLayout = null;
        target.title = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.btnNoData = null;

        // Removing the listener drops the reference it holds to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
