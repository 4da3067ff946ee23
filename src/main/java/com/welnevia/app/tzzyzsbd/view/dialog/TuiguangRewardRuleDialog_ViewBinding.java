/*
 * Wires the confirm view of a TuiguangRewardRuleDialog to its onViewClicked method through a
 * debounced click listener. unbind releases the target and the listener, and it may run only once.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class TuiguangRewardRuleDialog_ViewBinding implements Unbinder {
  private TuiguangRewardRuleDialog target;

  /**
   * Holds the confirm view so that unbind can detach its listener later.
   */
  private View view7f0a0091;

  @UiThread
  public TuiguangRewardRuleDialog_ViewBinding(TuiguangRewardRuleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source has no view with this id. The description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.bottom_dialog_title_confirm, "method 'onViewClicked'");
    view7f0a0091 = view;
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
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0091.setOnClickListener(null);
    view7f0a0091 = null;
  }
}
