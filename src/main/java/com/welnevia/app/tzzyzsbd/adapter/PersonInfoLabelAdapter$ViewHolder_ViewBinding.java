/*
 * Wires the label TextView of a PersonInfoLabelAdapter row holder to its view in the row layout
 * and clears it on unbind. findRequiredViewAsType throws if the id is missing or the view has
 * another class, so a layout mismatch fails when the holder is built.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class PersonInfoLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonInfoLabelAdapter.ViewHolder target;

  @UiThread
  public PersonInfoLabelAdapter$ViewHolder_ViewBinding(PersonInfoLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPersonInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_person_info_label, "field 'tvPersonInfoLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoLabelAdapter.ViewHolder target = this.target;
    // The target is dropped after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonInfoLabel = null;
  }
}
