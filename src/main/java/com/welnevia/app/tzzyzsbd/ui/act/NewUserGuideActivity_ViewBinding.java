/*
 * Binds seven views into the activity's fields: the title, the refresh layout, the grid, and the
 * no-data panel's container, image, text and button. It also sends clicks on the back view to
 * onViewClicked. The activity uses these fields without null checks, so they must be bound before
 * its code runs and not used after unbind. unbind clears every field, removes the back listener,
 * and throws if called a second time.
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

public class NewUserGuideActivity_ViewBinding implements Unbinder {
  private NewUserGuideActivity target;

  private View viewBack;

  @UiThread
  public NewUserGuideActivity_ViewBinding(final NewUserGuideActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'tvTitle'", TextView.class);
    target.refreshZhaoshenghaibao = Utils.findRequiredViewAsType(source, R.id.refresh_zhaoshenghaibao, "field 'refreshZhaoshenghaibao'", SmartRefreshLayout.class);
    target.listZhaoshenghaibao = Utils.findRequiredViewAsType(source, R.id.list_zhaoshenghaibao, "field 'listZhaoshenghaibao'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    // Kept in a field so unbind can remove the listener from this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Rapid repeat taps on back are dropped, so one tap does not close the screen twice.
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
    NewUserGuideActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshZhaoshenghaibao = null;
    target.listZhaoshenghaibao = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Removing the listener stops the back view from holding on to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
