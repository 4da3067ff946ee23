/*
 * Connects the activity's tab strip, pager and dot row to its layout, and sends clicks on the back
 * and submit views to onViewClicked through debouncing listeners. The constructor does all
 * binding, and unbind reverses it once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.welnevia.app.tzzyzsbd.R;

public class JiangzhuanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private JiangzhuanActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View backView;

  /**
   * Kept for the same reason as backView.
   */
  private View submitView;

  @UiThread
  public JiangzhuanActivity_ViewBinding(final JiangzhuanActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent or has the wrong type, and the
    // quoted string names the field in that error.
    target.tablayoutJiangzhuan = Utils.findRequiredViewAsType(source, R.id.tablayout_jiangzhuan, "field 'tablayoutJiangzhuan'", TabLayout.class);
    target.viewpagerJiangzhuan = Utils.findRequiredViewAsType(source, R.id.viewpager_jiangzhuan, "field 'viewpagerJiangzhuan'", ViewPager2.class);
    target.llJiangzhuanIndicator = Utils.findRequiredViewAsType(source, R.id.ll_jiangzhuan_indicator, "field 'llJiangzhuanIndicator'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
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
    JiangzhuanActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutJiangzhuan = null;
    target.viewpagerJiangzhuan = null;
    target.llJiangzhuanIndicator = null;

    // Removing the listeners stops a later click from reaching an activity whose view fields are
    // already null.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
