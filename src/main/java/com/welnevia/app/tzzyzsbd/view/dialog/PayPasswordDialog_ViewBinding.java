/*
 * Binds a PayPasswordDialog to its inflated layout. The constructor looks up the two text views
 * and the six input boxes by id and assigns them to the dialog's fields. It then finds twelve
 * clickable views (close, ten digit keys and delete) and gives each a listener that forwards the
 * click to onViewClicked. Those twelve views are kept in fields only so unbind can detach their
 * listeners later. unbind nulls every assigned dialog field and each kept view and clears its
 * target first, so a second call throws.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private PayPasswordDialog target;

  /**
   * Held only for unbind. Each digit view is named after the digit that onViewClicked appends for
   * its id; for example, key1View's id appends "1".
   */
  private View closeView;

  private View key1View;

  private View key2View;

  private View key3View;

  private View key4View;

  private View key5View;

  private View key6View;

  private View key7View;

  private View key8View;

  private View key9View;

  private View key0View;

  private View deleteView;

  @UiThread
  public PayPasswordDialog_ViewBinding(final PayPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.tvPayPasswordMoney = Utils.findRequiredViewAsType(source, 2131362921, "field 'tvPayPasswordMoney'", TextView.class);
    target.tvPayPasswordType = Utils.findRequiredViewAsType(source, 2131362935, "field 'tvPayPasswordType'", TextView.class);
    // The input boxes are looked up without a type check; they are plain View fields and the
    // dialog only sets their backgrounds.
    target.viewPayPasswordInput1 = Utils.findRequiredView(source, 2131363090, "field 'viewPayPasswordInput1'");
    target.viewPayPasswordInput2 = Utils.findRequiredView(source, 2131363091, "field 'viewPayPasswordInput2'");
    target.viewPayPasswordInput3 = Utils.findRequiredView(source, 2131363092, "field 'viewPayPasswordInput3'");
    target.viewPayPasswordInput4 = Utils.findRequiredView(source, 2131363093, "field 'viewPayPasswordInput4'");
    target.viewPayPasswordInput5 = Utils.findRequiredView(source, 2131363094, "field 'viewPayPasswordInput5'");
    target.viewPayPasswordInput6 = Utils.findRequiredView(source, 2131363095, "field 'viewPayPasswordInput6'");
    view = Utils.findRequiredView(source, 2131362245, "method 'onViewClicked'");
    closeView = view;
    // Each listener is a DebouncingOnClickListener, which drops a rapid repeat click, so a quick
    // double tap on a digit key does not enter the digit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All ten digit keys and the delete key share onViewClicked, which tells them apart by
    // view.getId(), so these ids must match its switch cases.
    view = Utils.findRequiredView(source, 2131362923, "method 'onViewClicked'");
    key1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362924, "method 'onViewClicked'");
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362925, "method 'onViewClicked'");
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362926, "method 'onViewClicked'");
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362927, "method 'onViewClicked'");
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362928, "method 'onViewClicked'");
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362929, "method 'onViewClicked'");
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362930, "method 'onViewClicked'");
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362931, "method 'onViewClicked'");
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362922, "method 'onViewClicked'");
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362933, "method 'onViewClicked'");
    deleteView = view;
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
    // The target is read into a local and the field cleared before any work, so a repeated call
    // meets the null check and throws IllegalStateException.
    PayPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes reset and bindClues skip their view updates after release, since
    // both test a bound field first.
    target.tvPayPasswordMoney = null;
    target.tvPayPasswordType = null;
    target.viewPayPasswordInput1 = null;
    target.viewPayPasswordInput2 = null;
    target.viewPayPasswordInput3 = null;
    target.viewPayPasswordInput4 = null;
    target.viewPayPasswordInput5 = null;
    target.viewPayPasswordInput6 = null;

    // Detaching the listeners releases the anonymous classes that reference the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    key0View.setOnClickListener(null);
    key0View = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
