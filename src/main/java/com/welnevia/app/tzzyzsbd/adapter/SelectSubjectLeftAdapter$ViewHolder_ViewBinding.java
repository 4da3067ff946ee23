/*
 * Connects the three views of a SelectSubjectLeftAdapter row holder to the row layout and releases
 * them on unbind: the container, the name text and the line view. Each lookup is required, so a
 * missing id throws while the holder is being built.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class SelectSubjectLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSubjectLeftAdapter.ViewHolder target;

  @UiThread
  public SelectSubjectLeftAdapter$ViewHolder_ViewBinding(SelectSubjectLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutSelectSubjectLeft = Utils.findRequiredViewAsType(source, R.id.layout_select_subject_left, "field 'layoutSelectSubjectLeft'", RelativeLayout.class);
    target.tvSelectSubjectLeft = Utils.findRequiredViewAsType(source, R.id.tv_select_subject_left, "field 'tvSelectSubjectLeft'", TextView.class);
    // The line is bound as a plain View, so no class check is made for it, unlike the other two
    // fields.
    target.lineSelectSubjectLeft = Utils.findRequiredView(source, R.id.line_select_subject_left, "field 'lineSelectSubjectLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubjectLeftAdapter.ViewHolder target = this.target;
    // The first unbind clears the target, so calling it again throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSelectSubjectLeft = null;
    target.tvSelectSubjectLeft = null;
    target.lineSelectSubjectLeft = null;
  }
}
