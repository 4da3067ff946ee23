/*
 * Binds MainFragment2's tab bar and pager fields and sends clicks on the search button to
 * target.onViewClicked through a debouncing listener. unbind clears both fields, removes the
 * listener and throws if it is called a second time.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.view.tablayout.SlidingTabLayout;
import com.welnevia.app.tzzyzsbd.view.viewpager.SlideViewPager;

public class MainFragment2_ViewBinding implements Unbinder {
  private MainFragment2 target;

  private View searchView;

  @UiThread
  public MainFragment2_ViewBinding(final MainFragment2 target, View source) {
    this.target = target;

    target.tablayoutMain2 = Utils.findRequiredViewAsType(source, R.id.tablayout_main2, "field 'tablayoutMain2'", SlidingTabLayout.class);
    target.viewpagerMain2 = Utils.findRequiredViewAsType(source, R.id.viewpager_main2, "field 'viewpagerMain2'", SlideViewPager.class);
    View view;
    // The button has no field of its own; searchView keeps it only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_main2_search, "method 'onViewClicked'");
    searchView = view;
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
    MainFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutMain2 = null;
    target.viewpagerMain2 = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
