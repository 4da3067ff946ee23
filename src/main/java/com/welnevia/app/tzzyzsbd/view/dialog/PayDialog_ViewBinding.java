/*
 * Connects a PayDialog to its inflated layout. The constructor looks up each required view by id,
 * fills the dialog's six display fields, and gives four clickable views listeners that forward
 * clicks to onViewClicked. It keeps those four views so unbind can detach their listeners. unbind
 * also nulls the dialog's fields and its own target, so a second unbind throws.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PayDialog target;

  private View closeView;

  private View beanOptionView;

  private View pointOptionView;

  private View payView;

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    target.ivMainMeHeader = Utils.findRequiredViewAsType(source, 2131362238, "field 'ivMainMeHeader'", CircleImageView.class);
    target.tvMainMeName = Utils.findRequiredViewAsType(source, 2131362881, "field 'tvMainMeName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, 2131362901, "field 'tvMoney'", TextView.class);
    target.tvMainMeLabel = Utils.findRequiredViewAsType(source, 2131362880, "field 'tvMainMeLabel'", TextView.class);
    target.tvCheck1 = Utils.findRequiredViewAsType(source, 2131361967, "field 'tvCheck1'", CheckedTextView.class);
    target.tvCheck2 = Utils.findRequiredViewAsType(source, 2131361968, "field 'tvCheck2'", CheckedTextView.class);
    view = Utils.findRequiredView(source, 2131362920, "method 'onViewClicked'");
    payView = view;
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick, so a quick
    // double tap is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362783, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362592, "method 'onViewClicked'");
    beanOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362585, "method 'onViewClicked'");
    pointOptionView = view;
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
    // Copying to a local lets the field be cleared before any work is done, so any later call hits
    // the null check and throws.
    PayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainMeHeader = null;
    target.tvMainMeName = null;
    target.tvMoney = null;
    target.tvMainMeLabel = null;
    target.tvCheck1 = null;
    target.tvCheck2 = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the dialog.
    payView.setOnClickListener(null);
    payView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    beanOptionView.setOnClickListener(null);
    beanOptionView = null;
    pointOptionView.setOnClickListener(null);
    pointOptionView = null;
  }
}
