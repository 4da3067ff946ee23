/*
 * Assigns BuyCluesFragment's four view fields from the inflated layout and sets them to null again
 * on unbind. The fragment's null checks in onRefresh and onLoadMore rely on that clearing.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.zhaosheng;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class BuyCluesFragment_ViewBinding implements Unbinder {
  private BuyCluesFragment target;

  @UiThread
  public BuyCluesFragment_ViewBinding(BuyCluesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has a different type, so a
    // layout mismatch fails here rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerBuyClues = Utils.findRequiredViewAsType(source, R.id.banner_buy_clues, "field 'bannerBuyClues'", Banner.class);
    target.rgBuyClues = Utils.findRequiredViewAsType(source, R.id.rg_buy_clues, "field 'rgBuyClues'", RadioGroup.class);
    target.viewpagerBuyClues = Utils.findRequiredViewAsType(source, R.id.viewpager_buy_clues, "field 'viewpagerBuyClues'", SlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCluesFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.bannerBuyClues = null;
    target.rgBuyClues = null;
    target.viewpagerBuyClues = null;
  }
}
