/*
 * Binds the title and list views into the activity's fields, failing at once if either view is
 * missing, and routes back-icon taps to onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class JiGouJoinActivity_ViewBinding implements Unbinder {
  private JiGouJoinActivity target;

  private View backIconView;

  @UiThread
  public JiGouJoinActivity_ViewBinding(final JiGouJoinActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listJigouJoin = Utils.findRequiredViewAsType(source, R.id.list_jigou_join, "field 'listJigouJoin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiGouJoinActivity target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listJigouJoin = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
