/*
 * Wires the feedback screen's views into its activity fields and sends two clicks, the submit
 * button and the back text, to the activity's single onViewClicked handler. unbind reverses all of
 * it. The constructor must run on the UI thread against the inflated layout, and unbind may be
 * called only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.welnevia.app.tzzyzsbd.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held beside the typed field so unbind can still clear its listener after the activity's field
   * has been nulled.
   */
  private View btnInfoJiucuoView;

  /**
   * Kept only so unbind can detach the listener, since the activity has no field for this view.
   */
  private View otherView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.photoInfoJiucuo = Utils.findRequiredViewAsType(source, R.id.photoInfoJiucuo, "field 'photoInfoJiucuo'", BGASortableNinePhotoLayout.class);
    target.etInfoJiucuoInput = Utils.findRequiredViewAsType(source, R.id.et_info_jiucuo_input, "field 'etInfoJiucuoInput'", EditText.class);
    target.tvInfoJiucuoInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_info_jiucuo_input_number, "field 'tvInfoJiucuoInputNumber'", TextView.class);
    // Each required lookup throws an exception naming the field if the layout lacks the id. A
    // renamed id therefore fails when the screen opens, not later.
    view = Utils.findRequiredView(source, R.id.btn_info_jiucuo, "field 'btnInfoJiucuo' and method 'onViewClicked'");
    target.btnInfoJiucuo = Utils.castView(view, R.id.btn_info_jiucuo, "field 'btnInfoJiucuo'", TextView.class);
    btnInfoJiucuoView = view;
    // Debounced so that a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvOther, "method 'onViewClicked'");
    otherView = view;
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
    FeedbackActivity target = this.target;
    // Nulling target first means a second unbind throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.photoInfoJiucuo = null;
    target.etInfoJiucuoInput = null;
    target.tvInfoJiucuoInputNumber = null;
    target.btnInfoJiucuo = null;

    btnInfoJiucuoView.setOnClickListener(null);
    btnInfoJiucuoView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
