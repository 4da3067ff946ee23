/*
 * Butter Knife binding for the poster list screen. The constructor finds each required view in the
 * inflated layout, stores it in the activity's field, and gives the back button a debounced
 * listener that calls onViewClicked. unbind reverses this by clearing the fields and removing that
 * listener, and it throws if it is called a second time.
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

public class ZhaoshenghaibaoActivity_ViewBinding implements Unbinder {
  private ZhaoshenghaibaoActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View viewBack;

  @UiThread
  public ZhaoshenghaibaoActivity_ViewBinding(final ZhaoshenghaibaoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshZhaoshenghaibao = Utils.findRequiredViewAsType(source, R.id.refresh_zhaoshenghaibao, "field 'refreshZhaoshenghaibao'", SmartRefreshLayout.class);
    target.listZhaoshenghaibao = Utils.findRequiredViewAsType(source, R.id.list_zhaoshenghaibao, "field 'listZhaoshenghaibao'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoshenghaibaoActivity target = this.target;
    // The target is cleared right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshZhaoshenghaibao = null;
    target.listZhaoshenghaibao = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
