/*
 * Binds the title and template image views into the activity's fields and sends clicks on the back
 * and save views to onViewClicked, which switches on the view id. unbind clears the fields and
 * removes both listeners. It may run only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class DownLoadWorkActivity_ViewBinding implements Unbinder {
  private DownLoadWorkActivity target;

  private View viewSave;

  private View viewBack;

  @UiThread
  public DownLoadWorkActivity_ViewBinding(final DownLoadWorkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing from the layout or has another type; the string names the
    // field in the error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.ivMuban = Utils.findRequiredViewAsType(source, R.id.iv_muban, "field 'ivMuban'", ImageView.class);
    // Kept in a field so unbind can remove the listener from this view later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on save does not write
    // two files.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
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
    DownLoadWorkActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.ivMuban = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
