/*
 * Connects a MyCluesActivity to its inflated layout. The constructor looks up each required view
 * under source, stores it in the activity's fields, and routes clicks on the three status tabs and
 * the back button to onViewClicked. The four clicked views are also kept here so that unbind can
 * detach their listeners. unbind must run at most once, after the constructor: it clears the
 * activity's fields and listeners, and a second call throws.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MyCluesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, after which it is null; that null is how a repeated unbind is detected.
   */
  private MyCluesActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the three fields below do the same
   * for the status tabs.
   */
  private View view2154;

  private View view2905;

  private View view2904;

  private View view2903;

  @UiThread
  public MyCluesActivity_ViewBinding(final MyCluesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerMyClues = Utils.findRequiredViewAsType(source, R.id.banner_my_clues, "field 'bannerMyClues'", Banner.class);
    target.llMyCluesStatus = Utils.findRequiredViewAsType(source, R.id.ll_my_clues_status, "field 'llMyCluesStatus'", LinearLayout.class);
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // missing any of these views stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_my_clues_status_wait, "field 'tvMyCluesStatusWait' and method 'onViewClicked'");
    target.tvMyCluesStatusWait = Utils.castView(view, R.id.tv_my_clues_status_wait, "field 'tvMyCluesStatusWait'", TextView.class);
    view2905 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // posting, so a quick double tap reaches onViewClicked once; the clicked view is passed on so
    // the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_clues_status_out_time, "field 'tvMyCluesStatusOutTime' and method 'onViewClicked'");
    target.tvMyCluesStatusOutTime = Utils.castView(view, R.id.tv_my_clues_status_out_time, "field 'tvMyCluesStatusOutTime'", TextView.class);
    view2904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_clues_status_after, "field 'tvMyCluesStatusAfter' and method 'onViewClicked'");
    target.tvMyCluesStatusAfter = Utils.castView(view, R.id.tv_my_clues_status_after, "field 'tvMyCluesStatusAfter'", TextView.class);
    view2903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rgMyClues = Utils.findRequiredViewAsType(source, R.id.rg_my_clues, "field 'rgMyClues'", RadioGroup.class);
    target.viewpagerMyClues = Utils.findRequiredViewAsType(source, R.id.viewpager_my_clues, "field 'viewpagerMyClues'", SlideViewPager.class);
    // The back button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCluesActivity target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of touching released
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.bannerMyClues = null;
    target.llMyCluesStatus = null;
    target.tvMyCluesStatusWait = null;
    target.tvMyCluesStatusOutTime = null;
    target.tvMyCluesStatusAfter = null;
    target.rgMyClues = null;
    target.viewpagerMyClues = null;

    // Each listener is detached before its reference is dropped, so a late click on a view that is
    // still attached cannot reach the released activity.
    view2905.setOnClickListener(null);
    view2905 = null;
    view2904.setOnClickListener(null);
    view2904 = null;
    view2903.setOnClickListener(null);
    view2903 = null;
    view2154.setOnClickListener(null);
    view2154 = null;
  }
}
