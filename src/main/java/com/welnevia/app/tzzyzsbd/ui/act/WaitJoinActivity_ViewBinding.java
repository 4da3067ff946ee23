/*
 * Wires a WaitJoinActivity to its inflated layout: the constructor finds the title text, the
 * result text and the bottom container by id, stores them in the activity's fields, and attaches a
 * debounced click listener to the back view that forwards to onViewClicked. unbind clears those
 * fields and that listener, and it may run only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class WaitJoinActivity_ViewBinding implements Unbinder {
  private WaitJoinActivity target;

  private View viewBack;

  @UiThread
  public WaitJoinActivity_ViewBinding(final WaitJoinActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWaitJoinResult = Utils.findRequiredViewAsType(source, R.id.tv_wait_join_result, "field 'tvWaitJoinResult'", TextView.class);
    target.llWaitJoinBottom = Utils.findRequiredViewAsType(source, R.id.ll_wait_join_bottom, "field 'llWaitJoinBottom'", LinearLayout.class);
    // The back view has no field on the activity, so only this binding holds it, which lets unbind
    // detach its listener later.
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitJoinActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWaitJoinResult = null;
    target.llWaitJoinBottom = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

  }
}
