/*
 * Binds MeSettingActivity to its layout. The constructor finds three views by id under source and
 * sets them on the activity's fields. It then attaches a debouncing listener to eight clickable
 * views, each calling onViewClicked, where the view id picks the action. Each clickable view is
 * held in its own field so unbind can detach its listener; unbind then clears everything and may
 * be called only once. The eight ids here match the @OnClick list on onViewClicked, so a new case
 * there needs a matching lookup and listener here.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeSettingActivity_ViewBinding implements Unbinder {
  private MeSettingActivity target;

  /**
   * Each View field below holds a click source only for unbind; nothing else in this class reads
   * them.
   */
  private View backView;

  private View aboutUsView;

  private View clearCacheView;

  private View rateView;

  private View logoutView;

  private View exitLoginView;

  private View privacyPolicyView;

  private View userAgreementView;

  @UiThread
  public MeSettingActivity_ViewBinding(final MeSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, with the quoted
    // description in the message.
    target.llMesettingLoginContainer = Utils.findRequiredViewAsType(source, 2131362395, "field 'llMesettingLoginContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131362972, "field 'tvTitle'", TextView.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, 2131362893, "field 'cacheSize'", TextView.class);
    // The activity answers this view with onBackPressed.
    view = Utils.findRequiredView(source, 2131362154, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, 2131362892, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, 2131362897, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, 2131362898, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // In onViewClicked this id opens the store page, and the activity catches a failed launch
    // itself.
    view = Utils.findRequiredView(source, 2131362896, "method 'onViewClicked'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // In onViewClicked this id clears the cache only when the size label differs from the fixed
    // string.
    view = Utils.findRequiredView(source, 2131362394, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This id and the next one both end the login session in onViewClicked and finish the
    // activity.
    view = Utils.findRequiredView(source, 2131362894, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, 2131362895, "method 'onViewClicked'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMesettingLoginContainer = null;
    target.tvTitle = null;
    target.cacheSize = null;

    // Listeners are removed before the fields are dropped, because each anonymous listener
    // captures target and would keep the activity reachable from its view.
    backView.setOnClickListener(null);
    backView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}
