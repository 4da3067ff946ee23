/*
 * Binds MeMyOrderActivity to its layout. The constructor finds the title, refresh layout, list and
 * no-data panel views by id under source and sets them on the activity. It sends clicks on the
 * back view to onViewClicked through a debouncing listener. unbind clears those fields and
 * detaches the listener, and it may run only once.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeMyOrderActivity_ViewBinding implements Unbinder {
  private MeMyOrderActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public MeMyOrderActivity_ViewBinding(final MeMyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, quoting the
    // description string in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131362972, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131362563, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, 2131362561, "field 'recycleView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, 2131362398, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, 2131362241, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, 2131362907, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, 2131361947, "field 'btnNoData'", TextView.class);
    // This id matches the case in MeMyOrderActivity.onViewClicked, where it triggers
    // onBackPressed.
    view = Utils.findRequiredView(source, 2131362154, "method 'onViewClicked'");
    backView = view;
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
    MeMyOrderActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recycleView = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
