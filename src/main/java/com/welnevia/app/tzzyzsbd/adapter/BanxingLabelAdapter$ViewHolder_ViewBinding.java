/*
 * Binds the single label view of a BanxingLabelAdapter row to tvPersonInfoLabel and clears it in
 * unbind(). target going null marks the binding as used, so a second unbind() throws.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BanxingLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BanxingLabelAdapter.ViewHolder target;

  @UiThread
  public BanxingLabelAdapter$ViewHolder_ViewBinding(BanxingLabelAdapter.ViewHolder target, View source) {
    this.target = target;
    // Fails if the ID is missing from source or the view is not a TextView.
    target.tvPersonInfoLabel = Utils.findRequiredViewAsType(source, 2131362937, "field 'tvPersonInfoLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanxingLabelAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder != null) {
      this.target = null;
      viewHolder.tvPersonInfoLabel = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
