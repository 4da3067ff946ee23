/*
 * Connects JigouJianjieActivity to its layout: the constructor looks up the title, divider, text
 * field and counter by id and stores them in the activity's fields. It also attaches debouncing
 * click listeners to the back and submit buttons, which both route to onViewClicked. unbind clears
 * those fields, detaches both listeners and throws if called twice.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class JigouJianjieActivity_ViewBinding implements Unbinder {
  private JigouJianjieActivity target;

  /**
   * Kept only so unbind can remove the listeners: this one holds the back button and the next
   * holds the submit button.
   */
  private View view2131362154;

  private View view2131361945;

  @UiThread
  public JigouJianjieActivity_ViewBinding(final JigouJianjieActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing from the layout or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.etJigoujianjie = Utils.findRequiredViewAsType(source, R.id.et_jigoujianjie, "field 'etJigoujianjie'", EditText.class);
    target.tvJigoujianjieNum = Utils.findRequiredViewAsType(source, R.id.tv_jigoujianjie_num, "field 'tvJigoujianjieNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131362154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jianjie_submit, "method 'onViewClicked'");
    view2131361945 = view;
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
    JigouJianjieActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
    target.etJigoujianjie = null;
    target.tvJigoujianjieNum = null;

    view2131362154.setOnClickListener(null);
    view2131362154 = null;
    view2131361945.setOnClickListener(null);
    view2131361945 = null;
  }
}
