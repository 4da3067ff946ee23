/*
 * Connects ZhaoShengDouActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity's @BindView fields, and attaches debounced click listeners that
 * forward to onViewClicked for the right title, back, confirm and pay views. Those four views are
 * kept in this binding's own fields so unbind can detach their listeners. unbind then nulls them
 * and the activity's fields, and a second call throws.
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

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZhaoShengDouActivity_ViewBinding implements Unbinder {
  private ZhaoShengDouActivity target;

  private View viewRightTitle;

  private View viewBack;

  private View viewConfirm;

  private View viewPay;

  @UiThread
  public ZhaoShengDouActivity_ViewBinding(final ZhaoShengDouActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The right title is both a field and a click target, so it is found once, then cast and kept
    // for the listener, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    viewRightTitle = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llZhaoshengdouDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_zhaoshengdou_bottom, "field 'llZhaoshengdouDetailBottom'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_tips, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.tv_empty_btn, "field 'btnNoData'", TextView.class);
    // Back, confirm and pay are click targets only; the activity has no fields for them, so this
    // binding alone holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaoshengdou_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaoshengdou_pay, "method 'onViewClicked'");
    viewPay = view;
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
    ZhaoShengDouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.tvTitle = null;
    target.tvRightTitle = null;
    target.refreshLayout = null;
    target.recycleView = null;
    target.llZhaoshengdouDetailBottom = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Removing the listeners stops the views from reaching the activity through the forwarding
    // callbacks.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
