/*
 * Connects SelectSubjectActivity's annotated fields and back-button handler to the views in its
 * layout. The constructor looks up each required view by id in source, casts it and assigns it to
 * the matching field on the activity. It also makes rv_back call onViewClicked through a
 * debouncing listener. unbind later clears those fields and the listener, which is why the
 * activity and the back view are kept.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class SelectSubjectActivity_ViewBinding implements Unbinder {
  private SelectSubjectActivity target;

  private View backView;

  @UiThread
  public SelectSubjectActivity_ViewBinding(final SelectSubjectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from source or the view has the wrong type. The
    // quoted text names the field in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.listSelectSubjectLeft = Utils.findRequiredViewAsType(source, R.id.listSelectSubjectLeft, "field 'listSelectSubjectLeft'", RecyclerView.class);
    target.listSelectSubjectRight = Utils.findRequiredViewAsType(source, R.id.listSelectSubjectRight, "field 'listSelectSubjectRight'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_back, "method 'onViewClicked'");
    backView = view;
    // Debouncing drops repeated taps that arrive in quick succession, so back is not handled
    // twice.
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
    SelectSubjectActivity target = this.target;
    // A second unbind throws instead of running again, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightTitle = null;
    target.viewLine = null;
    target.listSelectSubjectLeft = null;
    target.listSelectSubjectRight = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Removing the listener stops the click path from reaching an activity whose fields are now
    // null.
    backView.setOnClickListener(null);
    backView = null;
  }
}
