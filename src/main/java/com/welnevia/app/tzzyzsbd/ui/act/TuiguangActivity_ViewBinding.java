/*
 * Generated ButterKnife binder that fills a TuiguangActivity's view fields from a root view and
 * sends clicks to its onViewClicked. The constructor looks up each view by id, checks and casts
 * its type where the field has one, and gives every clickable view a debounced listener. It also
 * keeps each clickable view in its own field. unbind clears the activity's fields and removes
 * those listeners, and may run only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.view.marqueeview.MarqueeView;

/**
 * The ten private view fields exist so unbind can remove listeners, including from views such as
 * the close button that have no field on the activity.
 */
public class TuiguangActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether bindings were already
   * cleared.
   */
  private TuiguangActivity target;

  private View rewardRuleView;

  private View invitSeeAllView;

  private View invitBtnView;

  private View closeView;

  private View bottomShare1View;

  private View profitDetailView;

  private View bottomSelect1View;

  private View bottomSelect2View;

  private View bottomShareView;

  private View balanceView;

  @UiThread
  public TuiguangActivity_ViewBinding(final TuiguangActivity target, View source) {
    this.target = target;

    // One temporary reused for every view that gets a listener.
    View view;
    // findRequiredViewAsType throws, with the quoted text in its message, when the id is missing
    // or the view has the wrong type.
    target.tuiguangMarquee = Utils.findRequiredViewAsType(source, R.id.tuiguang_marquee, "field 'tuiguangMarquee'", MarqueeView.class);
    target.tvTuiguangRewardRulePercent = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang_reward_rule_percent, "field 'tvTuiguangRewardRulePercent'", TextView.class);
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_tuiguang_reward_rule, "field 'tvTuiguangRewardRule' and method 'onViewClicked'");
    // castView checks that the view found above is a TextView before it is stored on the activity.
    target.tvTuiguangRewardRule = Utils.castView(view, R.id.tv_tuiguang_reward_rule, "field 'tvTuiguangRewardRule'", TextView.class);
    rewardRuleView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before passing one on through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as it is, so onViewClicked can choose its action by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTuiguangCanUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang_can_use_money, "field 'tvTuiguangCanUseMoney'", TextView.class);
    target.tvTuiguangHadInvit = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang_had_invit, "field 'tvTuiguangHadInvit'", TextView.class);
    target.tvTuiguangHadBuy = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang_had_buy, "field 'tvTuiguangHadBuy'", TextView.class);
    target.tvTuiguangWaitMoney = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang_wait_money, "field 'tvTuiguangWaitMoney'", TextView.class);
    target.tvTuiguangBottomSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang_bottom_select_1, "field 'tvTuiguangBottomSelect1'", TextView.class);
    // The underline views are bound as plain View, so no cast is needed.
    target.lineTuiguangBottomSelect1 = Utils.findRequiredView(source, R.id.line_tuiguang_bottom_select_1, "field 'lineTuiguangBottomSelect1'");
    target.tvTuiguangBottomSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_tuiguang_bottom_select_2, "field 'tvTuiguangBottomSelect2'", TextView.class);
    target.lineTuiguangBottomSelect2 = Utils.findRequiredView(source, R.id.line_tuiguang_bottom_select_2, "field 'lineTuiguangBottomSelect2'");
    target.llTuiguangInvitData = Utils.findRequiredViewAsType(source, R.id.ll_tuiguang_invit_data, "field 'llTuiguangInvitData'", LinearLayout.class);
    target.llTuiguangInvitNoData = Utils.findRequiredViewAsType(source, R.id.ll_tuiguang_invit_no_data, "field 'llTuiguangInvitNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tuiguang_invit_see_all, "field 'tvTuiguangInvitSeeAll' and method 'onViewClicked'");
    target.tvTuiguangInvitSeeAll = Utils.castView(view, R.id.tv_tuiguang_invit_see_all, "field 'tvTuiguangInvitSeeAll'", TextView.class);
    invitSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tuiguang_invit_btn, "field 'ivTuiguangInvitBtn' and method 'onViewClicked'");
    target.ivTuiguangInvitBtn = Utils.castView(view, R.id.iv_tuiguang_invit_btn, "field 'ivTuiguangInvitBtn'", ImageView.class);
    invitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTuiguangData = Utils.findRequiredViewAsType(source, R.id.rl_tuiguang_data, "field 'rlTuiguangData'", RelativeLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.noDataGo1 = Utils.findRequiredViewAsType(source, R.id.no_data_go_1, "field 'noDataGo1'", TextView.class);
    // The close button is bound only for its click; it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second bottom share view is bound only for its click; onViewClicked treats it like the
    // balance row.
    view = Utils.findRequiredView(source, R.id.tv_tuiguang_bottom_share1, "method 'onViewClicked'");
    bottomShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The profit detail row is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_tuiguang_profit_detail, "method 'onViewClicked'");
    profitDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first tab row is bound only for its click; the text and underline inside it are bound
    // separately above.
    view = Utils.findRequiredView(source, R.id.ll_tuiguang_bottom_select_1, "method 'onViewClicked'");
    bottomSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second tab row is bound only for its click, in the same way as the first.
    view = Utils.findRequiredView(source, R.id.ll_tuiguang_bottom_select_2, "method 'onViewClicked'");
    bottomSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first bottom share view is bound only for its click; onViewClicked treats it like the
    // invite button.
    view = Utils.findRequiredView(source, R.id.tv_tuiguang_bottom_share, "method 'onViewClicked'");
    bottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance row is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_tuiguang_balance, "method 'onViewClicked'");
    balanceView = view;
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
    TuiguangActivity target = this.target;
    // A second unbind throws because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a later call fails at the check above.
    this.target = null;

    // Once this field is null, the delayed marquee runnable in TuiguangActivity skips its work.
    target.tuiguangMarquee = null;
    target.tvTuiguangRewardRulePercent = null;
    target.tvTuiguangRewardRule = null;
    target.tvTuiguangCanUseMoney = null;
    target.tvTuiguangHadInvit = null;
    target.tvTuiguangHadBuy = null;
    target.tvTuiguangWaitMoney = null;
    target.tvTuiguangBottomSelect1 = null;
    target.lineTuiguangBottomSelect1 = null;
    target.tvTuiguangBottomSelect2 = null;
    target.lineTuiguangBottomSelect2 = null;
    target.llTuiguangInvitData = null;
    target.llTuiguangInvitNoData = null;
    target.tvTuiguangInvitSeeAll = null;
    target.ivTuiguangInvitBtn = null;
    target.rlTuiguangData = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo1 = null;

    // The listeners hold the activity, so removing them lets the views stop referring to it.
    rewardRuleView.setOnClickListener(null);
    rewardRuleView = null;
    invitSeeAllView.setOnClickListener(null);
    invitSeeAllView = null;
    invitBtnView.setOnClickListener(null);
    invitBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    bottomShare1View.setOnClickListener(null);
    bottomShare1View = null;
    profitDetailView.setOnClickListener(null);
    profitDetailView = null;
    bottomSelect1View.setOnClickListener(null);
    bottomSelect1View = null;
    bottomSelect2View.setOnClickListener(null);
    bottomSelect2View = null;
    bottomShareView.setOnClickListener(null);
    bottomShareView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
  }
}
