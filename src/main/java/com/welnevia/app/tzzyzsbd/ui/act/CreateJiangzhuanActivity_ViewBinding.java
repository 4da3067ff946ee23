/*
 * Connects CreateJiangzhuanActivity to its layout: the constructor finds three required views by
 * id and stores them in the activity's fields, then gives four buttons a debouncing listener that
 * forwards each click to onViewClicked. Each button is kept in a field so unbind can later detach
 * its listener. unbind nulls the activity's view fields and these references, and a second call
 * throws.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class CreateJiangzhuanActivity_ViewBinding implements Unbinder {
  private CreateJiangzhuanActivity target;

  /**
   * Button references are kept only so unbind can remove their listeners.
   */
  private View view2131362154;

  private View view2131362359;

  private View view2131362360;

  private View view2131362361;

  @UiThread
  public CreateJiangzhuanActivity_ViewBinding(final CreateJiangzhuanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewpagerCreateJiangzhuan = Utils.findRequiredViewAsType(source, R.id.viewpager_create_jiangzhuan, "field 'viewpagerCreateJiangzhuan'", ViewPager2.class);
    target.llCreateJiangzhuanIndicator = Utils.findRequiredViewAsType(source, R.id.ll_create_jiangzhuan_indicator, "field 'llCreateJiangzhuanIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131362154 = view;
    // A debouncing listener suppresses rapid repeated clicks, so the handler is not re-entered by
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131362359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_session, "method 'onViewClicked'");
    view2131362360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_timeline, "method 'onViewClicked'");
    view2131362361 = view;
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
    CreateJiangzhuanActivity target = this.target;
    // target is cleared on the first call, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewpagerCreateJiangzhuan = null;
    target.llCreateJiangzhuanIndicator = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling back
    // into the activity.
    view2131362154.setOnClickListener(null);
    view2131362154 = null;
    view2131362359.setOnClickListener(null);
    view2131362359 = null;
    view2131362360.setOnClickListener(null);
    view2131362360 = null;
    view2131362361.setOnClickListener(null);
    view2131362361 = null;
  }
}
