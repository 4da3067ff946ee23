/*
 * Binds InvitRecorActivity's pager, indicator and title fields to views under the given root and
 * routes ivBack clicks to onViewClicked. unbind clears them and may be called only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 *ButterKnife生成
 */
public class InvitRecorActivity_ViewBinding implements Unbinder {
  private InvitRecorActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View viewIvBack;

  @UiThread
  public InvitRecorActivity_ViewBinding(final InvitRecorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The field named
    // title is bound to R.id.tvTitle.
    target.psViewPager = Utils.findRequiredViewAsType(source, R.id.psViewPager, "field 'psViewPager'", ViewPager2.class);
    target.psIndicator = Utils.findRequiredViewAsType(source, R.id.psIndicator, "field 'psIndicator'", MagicIndicator.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitRecorActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psViewPager = null;
    target.psIndicator = null;
    target.title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
