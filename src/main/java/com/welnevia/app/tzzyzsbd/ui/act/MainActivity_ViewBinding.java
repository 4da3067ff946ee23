/*
 * Looks up the pager and tab bar by id under source and assigns them to MainActivity's fields.
 * unbind clears them and may be called only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.view.tablayout.CommonTabLayout;
import com.welnevia.app.tzzyzsbd.view.viewpager.SlideViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type, quoting the field description in
    // the message.
    target.viewpagerMain = Utils.findRequiredViewAsType(source, 2131363114, "field 'viewpagerMain'", SlideViewPager.class);
    target.tablayoutMain = Utils.findRequiredViewAsType(source, 2131362684, "field 'tablayoutMain'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerMain = null;
    target.tablayoutMain = null;
  }
}
