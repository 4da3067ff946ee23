/*
 * Connects ZhaoshengSetSubjectAdapter.ViewHolder to its item layout. The constructor finds the
 * label TextView by id and stores it in the holder, keeping the holder so that unbind can clear
 * that field once.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class ZhaoshengSetSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhaoshengSetSubjectAdapter.ViewHolder target;

  @UiThread
  public ZhaoshengSetSubjectAdapter$ViewHolder_ViewBinding(ZhaoshengSetSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvZhaoshengSetLabel = Utils.findRequiredViewAsType(source, R.id.tvZhaoshengSetLabel, "field 'tvZhaoshengSetLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoshengSetSubjectAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // With target cleared first, any later unbind fails the null check and throws rather than
    // passing silently.
    this.target = null;

    target.tvZhaoshengSetLabel = null;
  }
}
