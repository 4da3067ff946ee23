/*
 * Assigns MyCluesFragment's eight view fields from the inflated layout, routes clicks on the three
 * status texts to onViewClicked, and undoes all of this in unbind. The three clickable views are
 * kept in their own fields so that unbind can still remove their listeners after the fragment's
 * fields are set to null.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.zhaosheng;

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

public class MyCluesFragment_ViewBinding implements Unbinder {
  private MyCluesFragment target;

  /**
   * Kept only so unbind can detach this view's click listener; the same applies to the two fields
   * below.
   */
  private View waitStatusView;

  private View outTimeStatusView;

  private View afterStatusView;

  @UiThread
  public MyCluesFragment_ViewBinding(final MyCluesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has a different type, so a layout
    // mismatch shows up at binding time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerMyClues = Utils.findRequiredViewAsType(source, R.id.banner_my_clues, "field 'bannerMyClues'", Banner.class);
    target.llMyCluesStatus = Utils.findRequiredViewAsType(source, R.id.ll_my_clues_status, "field 'llMyCluesStatus'", LinearLayout.class);
    View view;
    // Lookup and cast are separate here because the same view also gets a listener; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_my_clues_status_wait, "field 'tvMyCluesStatusWait' and method 'onViewClicked'");
    target.tvMyCluesStatusWait = Utils.castView(view, R.id.tv_my_clues_status_wait, "field 'tvMyCluesStatusWait'", TextView.class);
    waitStatusView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current click's frame has
    // passed, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_clues_status_out_time, "field 'tvMyCluesStatusOutTime' and method 'onViewClicked'");
    target.tvMyCluesStatusOutTime = Utils.castView(view, R.id.tv_my_clues_status_out_time, "field 'tvMyCluesStatusOutTime'", TextView.class);
    outTimeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_clues_status_after, "field 'tvMyCluesStatusAfter' and method 'onViewClicked'");
    target.tvMyCluesStatusAfter = Utils.castView(view, R.id.tv_my_clues_status_after, "field 'tvMyCluesStatusAfter'", TextView.class);
    afterStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgMyClues = Utils.findRequiredViewAsType(source, R.id.rg_my_clues, "field 'rgMyClues'", RadioGroup.class);
    target.viewpagerMyClues = Utils.findRequiredViewAsType(source, R.id.viewpager_my_clues, "field 'viewpagerMyClues'", SlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCluesFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.bannerMyClues = null;
    target.llMyCluesStatus = null;
    target.tvMyCluesStatusWait = null;
    target.tvMyCluesStatusOutTime = null;
    target.tvMyCluesStatusAfter = null;
    target.rgMyClues = null;
    target.viewpagerMyClues = null;

    // Removing the listeners stops these views from calling onViewClicked on a fragment whose view
    // fields are now null.
    waitStatusView.setOnClickListener(null);
    waitStatusView = null;
    outTimeStatusView.setOnClickListener(null);
    outTimeStatusView = null;
    afterStatusView.setOnClickListener(null);
    afterStatusView = null;
  }
}
