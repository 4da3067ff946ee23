/*
 * Attaches a PreImageActivity to its layout. It fills the title and pager fields from source and
 * routes back-button clicks through a debouncing listener to onViewClicked. unbind clears those
 * fields and the listener, and it throws if called a second time.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.view.viewpager.HackyViewpager;

public class PreImageActivity_ViewBinding implements Unbinder {
  private PreImageActivity target;

  /**
   * Held only so that unbind can remove the back button's listener.
   */
  private View view2154;

  @UiThread
  public PreImageActivity_ViewBinding(final PreImageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", HackyViewpager.class);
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
    PreImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewpager2 = null;

    view2154.setOnClickListener(null);
    view2154 = null;
  }
}
