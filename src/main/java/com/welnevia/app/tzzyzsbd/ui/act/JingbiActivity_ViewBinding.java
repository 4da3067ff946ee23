/*
 * Connects JingbiActivity's view fields and click handling in its constructor and undoes this in
 * unbind. Each required view is looked up in the source view and cast to its field type. Four
 * clickable views route their taps to onViewClicked, which switches on the tapped view's id. The
 * clicked views are kept in fields so unbind can detach their listeners. unbind may run only once,
 * and afterwards the activity's view fields are null.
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

public class JingbiActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; null marks the binding as already released.
   */
  private JingbiActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the same holds for the three view
   * fields below.
   */
  private View view2131362154;

  private View view2131362947;

  private View view2131362936;

  private View view2131362989;

  @UiThread
  public JingbiActivity_ViewBinding(final JingbiActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when an id is absent from the layout, so a layout that
    // drops one of these views fails here rather than later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view2131362947 = view;
    // DebouncingOnClickListener ignores further taps until the current one is handled, then passes
    // the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_zhao_sheng_dou, "field 'tvPayZhaoShengDou' and method 'onViewClicked'");
    target.tvPayZhaoShengDou = Utils.castView(view, R.id.tv_pay_zhao_sheng_dou, "field 'tvPayZhaoShengDou'", TextView.class);
    view2131362936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
    target.llZhaoshengdouDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_zhaosheng_detail_bottom, "field 'llZhaoshengdouDetailBottom'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    // The back view and btn_zhao_sheng only get a click handler and are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhao_sheng, "method 'onViewClicked'");
    view2131362989 = view;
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
    JingbiActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightTitle = null;
    target.tvPayZhaoShengDou = null;
    target.refreshLayout = null;
    target.recycleView = null;
    target.llZhaoshengdouDetailBottom = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Clearing the listeners removes the references these views hold to the activity through the
    // click callbacks.
    view2131362947.setOnClickListener(null);
    view2131362947 = null;
    view2131362936.setOnClickListener(null);
    view2131362936 = null;
    view2131362154.setOnClickListener(null);
    view2131362154 = null;
    view2131362989.setOnClickListener(null);
    view2131362989 = null;
  }
}
