/*
 * Binds ZhaoShengDouShuomingActivity's title and right-title text views into its fields and
 * forwards debounced clicks on the back view to onViewClicked. unbind, allowed once, nulls those
 * fields and removes the back listener.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class ZhaoShengDouShuomingActivity_ViewBinding implements Unbinder {
  private ZhaoShengDouShuomingActivity target;

  private View viewBack;

  @UiThread
  public ZhaoShengDouShuomingActivity_ViewBinding(final ZhaoShengDouShuomingActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right title is bound as a field only and gets no click listener.
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    ZhaoShengDouShuomingActivity target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
