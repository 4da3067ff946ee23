/*
 * The constructor looks up each required view in source, casts it and assigns it to a field of
 * target, stopping with an exception if an id is missing or has the wrong type. Nine of the views
 * get a debounced click listener that forwards to target.onViewClicked, and each of those nine
 * views is also kept in a field here so unbind can detach it. Only three of them, tvQiandao,
 * tvRenzheng and tvZhaosheng, are also target fields; the other six exist only as click sources.
 * unbind may run once per binding, after which every reference on both sides is null.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds GetJingBiActivity's views and sends the nine task and navigation clicks to onViewClicked;
 * unbind undoes all of this.
 */
public class GetJingBiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is what marks the binding as released.
   */
  private GetJingBiActivity target;

  /**
   * The nine View fields below exist only so unbind can remove their click listeners.
   */
  private View otherView;

  private View tvQiandaoView;

  private View tvRenzhengView;

  private View tvZhaoshengView;

  private View tvShareInviteView;

  private View tvTuiguangView;

  private View tvZhaoshengDuanziView;

  private View tvZhaoshengHaibaoView;

  private View tvShuomingView;

  /**
   * Must run on the main thread, since it touches views and sets listeners.
   */
  @UiThread
  public GetJingBiActivity_ViewBinding(final GetJingBiActivity target, View source) {
    this.target = target;

    // One local is reused for every view that gets a listener, holding it between lookup, cast and
    // listener setup.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a CircleImageView; the
    // quoted description names the field in that error.
    target.ivMainMeHeader = Utils.findRequiredViewAsType(source, R.id.iv_main_me_header, "field 'ivMainMeHeader'", CircleImageView.class);
    target.tvMainMeName = Utils.findRequiredViewAsType(source, R.id.tv_main_me_name, "field 'tvMainMeName'", TextView.class);
    target.tvMainMeLabel = Utils.findRequiredViewAsType(source, R.id.tv_main_me_label, "field 'tvMainMeLabel'", TextView.class);
    target.tvJingbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jingbi_num, "field 'tvJingbiNum'", TextView.class);
    // Lookup and cast are split here because the same view also needs a listener and a holder
    // field, unlike the lookup-only fields.
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tvQiandao' and method 'onViewClicked'");
    target.tvQiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    tvQiandaoView = view;
    // A debounced listener ignores a click that arrives before the previous click's re-enable post
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by view id.
        target.onViewClicked(v);
      }
    });
    // Plain display fields follow, with no listener and no holder here.
    target.tvQiandaoNum = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_num, "field 'tvQiandaoNum'", TextView.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tvMonthNum'", TextView.class);
    target.qiandaoRecyview = Utils.findRequiredViewAsType(source, R.id.qiandao_recyview, "field 'qiandaoRecyview'", RecyclerView.class);
    target.tvZiliaoJingBiNum = Utils.findRequiredViewAsType(source, R.id.tv_ziliao_jingBi_num, "field 'tvZiliaoJingBiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng' and method 'onViewClicked'");
    target.tvRenzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    tvRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRenzhengNum = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_num, "field 'tvRenzhengNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhaosheng, "field 'tvZhaosheng' and method 'onViewClicked'");
    target.tvZhaosheng = Utils.castView(view, R.id.tv_zhaosheng, "field 'tvZhaosheng'", TextView.class);
    tvZhaoshengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhaoshengNum = Utils.findRequiredViewAsType(source, R.id.tv_zhaosheng_num, "field 'tvZhaoshengNum'", TextView.class);
    target.tvOtherNum = Utils.findRequiredViewAsType(source, R.id.tv_other_num, "field 'tvOtherNum'", TextView.class);
    // Twelve tag text views are bound with no listeners, only for display.
    target.tvtag11 = Utils.findRequiredViewAsType(source, R.id.tvtag11, "field 'tvtag11'", TextView.class);
    target.tvtag12 = Utils.findRequiredViewAsType(source, R.id.tvtag12, "field 'tvtag12'", TextView.class);
    target.tvtag13 = Utils.findRequiredViewAsType(source, R.id.tvtag13, "field 'tvtag13'", TextView.class);
    target.tvtag21 = Utils.findRequiredViewAsType(source, R.id.tvtag21, "field 'tvtag21'", TextView.class);
    target.tvtag22 = Utils.findRequiredViewAsType(source, R.id.tvtag22, "field 'tvtag22'", TextView.class);
    target.tvtag23 = Utils.findRequiredViewAsType(source, R.id.tvtag23, "field 'tvtag23'", TextView.class);
    target.tvtag31 = Utils.findRequiredViewAsType(source, R.id.tvtag31, "field 'tvtag31'", TextView.class);
    target.tvtag32 = Utils.findRequiredViewAsType(source, R.id.tvtag32, "field 'tvtag32'", TextView.class);
    target.tvtag33 = Utils.findRequiredViewAsType(source, R.id.tvtag33, "field 'tvtag33'", TextView.class);
    target.tvtag41 = Utils.findRequiredViewAsType(source, R.id.tvtag41, "field 'tvtag41'", TextView.class);
    target.tvtag42 = Utils.findRequiredViewAsType(source, R.id.tvtag42, "field 'tvtag42'", TextView.class);
    target.tvtag43 = Utils.findRequiredViewAsType(source, R.id.tvtag43, "field 'tvtag43'", TextView.class);
    target.tvFinish1 = Utils.findRequiredViewAsType(source, R.id.tv_finish1, "field 'tvFinish1'", TextView.class);
    target.tvFinish2 = Utils.findRequiredViewAsType(source, R.id.tv_finish2, "field 'tvFinish2'", TextView.class);
    // The no-data views are bound like the rest, and none gets a listener here; btnNoData is typed
    // as a TextView.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.scrollGetJinbiData = Utils.findRequiredViewAsType(source, R.id.scroll_get_jinbi_data, "field 'scrollGetJinbiData'", NestedScrollView.class);
    // This id binds only a click: no target field is assigned, and the holder is named otherView
    // rather than after the id.
    view = Utils.findRequiredView(source, R.id.TvOther, "method 'onViewClicked'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_share_invite, tv_tuiguang, tv_zhaosheng_duanzi, tv_zhaosheng_haibao and tv_shuoming
    // follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.tv_share_invite, "method 'onViewClicked'");
    tvShareInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuiguang, "method 'onViewClicked'");
    tvTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaosheng_duanzi, "method 'onViewClicked'");
    tvZhaoshengDuanziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaosheng_haibao, "method 'onViewClicked'");
    tvZhaoshengHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuoming, "method 'onViewClicked'");
    tvShuomingView = view;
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
    GetJingBiActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    // Nulling each view field drops the activity's references to views it no longer uses.
    target.ivMainMeHeader = null;
    target.tvMainMeName = null;
    target.tvMainMeLabel = null;
    target.tvJingbiNum = null;
    target.tvQiandao = null;
    target.tvQiandaoNum = null;
    target.tvMonthNum = null;
    target.qiandaoRecyview = null;
    target.tvZiliaoJingBiNum = null;
    target.tvRenzheng = null;
    target.tvRenzhengNum = null;
    target.tvZhaosheng = null;
    target.tvZhaoshengNum = null;
    target.tvOtherNum = null;
    target.tvtag11 = null;
    target.tvtag12 = null;
    target.tvtag13 = null;
    target.tvtag21 = null;
    target.tvtag22 = null;
    target.tvtag23 = null;
    target.tvtag31 = null;
    target.tvtag32 = null;
    target.tvtag33 = null;
    target.tvtag41 = null;
    target.tvtag42 = null;
    target.tvtag43 = null;
    target.tvFinish1 = null;
    target.tvFinish2 = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;
    target.llNoData = null;
    target.scrollGetJinbiData = null;

    // Each listener is removed before its holder is nulled, because once the holder is null the
    // view can no longer be reached from here.
    otherView.setOnClickListener(null);
    otherView = null;
    tvQiandaoView.setOnClickListener(null);
    tvQiandaoView = null;
    tvRenzhengView.setOnClickListener(null);
    tvRenzhengView = null;
    tvZhaoshengView.setOnClickListener(null);
    tvZhaoshengView = null;
    tvShareInviteView.setOnClickListener(null);
    tvShareInviteView = null;
    tvTuiguangView.setOnClickListener(null);
    tvTuiguangView = null;
    tvZhaoshengDuanziView.setOnClickListener(null);
    tvZhaoshengDuanziView = null;
    tvZhaoshengHaibaoView.setOnClickListener(null);
    tvZhaoshengHaibaoView = null;
    tvShuomingView.setOnClickListener(null);
    tvShuomingView = null;
  }
}
