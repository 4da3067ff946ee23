/*
 * Binds MainFragment4 to its inflated layout in the Butter Knife manner. The constructor looks up
 * each view by ID and stores six of them in the fragment's fields. It gives twenty views a
 * debounced click listener that forwards to onViewClicked. Those twenty views are also kept here
 * so that unbind can detach their listeners. unbind is meant to run once after binding: it clears
 * the fragment fields and the listeners, and a second call throws.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment4_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private MainFragment4 target;

  /**
   * Each View field below received a click listener and is kept only so unbind can remove that
   * listener.
   */
  private View headerView;

  private View nameView;

  private View labelView;

  private View zhaoShengDouView;

  private View incamateMoneyView;

  private View jingbiView;

  private View myCluesView;

  private View teacherJoinView;

  private View jiGouJoinView;

  private View wxShareView;

  private View zhaoshengSetView;

  private View zhaoshengCardView;

  private View onlineConsultView;

  private View feedbackView;

  private View meSettingView;

  private View wxFriendView;

  private View wxTimelineView;

  private View qqShareView;

  private View qzoneShareView;

  private View safeView;

  /**
   * Must run on the UI thread with the fragment's root view. findRequiredView throws if an ID is
   * missing from the layout, and the description string names the field or method in that error.
   */
  @UiThread
  public MainFragment4_ViewBinding(final MainFragment4 target, View source) {
    this.target = target;

    View view;
    // The avatar, name and label are both fields and click targets, so each view is found, cast,
    // stored and then given a listener.
    view = Utils.findRequiredView(source, 2131362238, "field 'ivMainMeHeader' and method 'onViewClicked'");
    target.ivMainMeHeader = Utils.castView(view, 2131362238, "field 'ivMainMeHeader'", CircleImageView.class);
    headerView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // starts one action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on unchanged so onViewClicked can switch on its ID.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362881, "field 'tvMainMeName' and method 'onViewClicked'");
    target.tvMainMeName = Utils.castView(view, 2131362881, "field 'tvMainMeName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362880, "field 'tvMainMeLabel' and method 'onViewClicked'");
    target.tvMainMeLabel = Utils.castView(view, 2131362880, "field 'tvMainMeLabel'", TextView.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three balance views take no clicks, so they are found and cast in one step and not kept
    // in this class.
    target.tvZhaoshengNum = Utils.findRequiredViewAsType(source, 2131363035, "field 'tvZhaoshengNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, 2131362901, "field 'tvMoney'", TextView.class);
    target.tvJingbi = Utils.findRequiredViewAsType(source, 2131362864, "field 'tvJingbi'", TextView.class);
    // From here each view is click-only: it sets no fragment field and just forwards its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, 2131362417, "method 'onViewClicked'");
    zhaoShengDouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362396, "method 'onViewClicked'");
    incamateMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362381, "method 'onViewClicked'");
    jingbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362906, "method 'onViewClicked'");
    myCluesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362971, "method 'onViewClicked'");
    teacherJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362861, "method 'onViewClicked'");
    jiGouJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This ID and the friend-share ID bound later both reach the same shareWebpageToWx call in
    // onViewClicked.
    view = Utils.findRequiredView(source, 2131362953, "method 'onViewClicked'");
    wxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131363037, "method 'onViewClicked'");
    zhaoshengSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131363002, "method 'onViewClicked'");
    zhaoshengCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362918, "method 'onViewClicked'");
    onlineConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362812, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362952, "method 'onViewClicked'");
    meSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362884, "method 'onViewClicked'");
    wxFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362885, "method 'onViewClicked'");
    wxTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362882, "method 'onViewClicked'");
    qqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362883, "method 'onViewClicked'");
    qzoneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362999, "method 'onViewClicked'");
    safeView = view;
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
    MainFragment4 target = this.target;
    // A second call throws rather than passing quietly, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the old views; any fragment code that reads them
    // afterwards gets null.
    target.ivMainMeHeader = null;
    target.tvMainMeName = null;
    target.tvMainMeLabel = null;
    target.tvZhaoshengNum = null;
    target.tvMoney = null;
    target.tvJingbi = null;

    // Each listener is removed before its reference is dropped, since every listener captures the
    // fragment and would otherwise keep it reachable from the view.
    headerView.setOnClickListener(null);
    headerView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    zhaoShengDouView.setOnClickListener(null);
    zhaoShengDouView = null;
    incamateMoneyView.setOnClickListener(null);
    incamateMoneyView = null;
    jingbiView.setOnClickListener(null);
    jingbiView = null;
    myCluesView.setOnClickListener(null);
    myCluesView = null;
    teacherJoinView.setOnClickListener(null);
    teacherJoinView = null;
    jiGouJoinView.setOnClickListener(null);
    jiGouJoinView = null;
    wxShareView.setOnClickListener(null);
    wxShareView = null;
    zhaoshengSetView.setOnClickListener(null);
    zhaoshengSetView = null;
    zhaoshengCardView.setOnClickListener(null);
    zhaoshengCardView = null;
    onlineConsultView.setOnClickListener(null);
    onlineConsultView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    meSettingView.setOnClickListener(null);
    meSettingView = null;
    wxFriendView.setOnClickListener(null);
    wxFriendView = null;
    wxTimelineView.setOnClickListener(null);
    wxTimelineView = null;
    qqShareView.setOnClickListener(null);
    qqShareView = null;
    qzoneShareView.setOnClickListener(null);
    qzoneShareView = null;
    safeView.setOnClickListener(null);
    safeView = null;
  }
}
