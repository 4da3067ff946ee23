/*
 * Connects a LoginPhoneActivity to its inflated layout. The constructor looks up each required
 * view by id under source and stores the typed ones in the activity's fields. It routes clicks on
 * four views to the activity's single onViewClicked handler through debouncing listeners. The
 * click views are also kept here so that unbind, which may run only once, can detach their
 * listeners and drop every reference it set.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LoginPhoneActivity target;

  /**
   * Same view as tvBindPhoneGetCode, kept so unbind can remove its listener; the other three View
   * fields exist for the same reason.
   */
  private View getCodeView;

  private View backView;

  private View optionView;

  private View secondOptionView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etBindPhonePhone = Utils.findRequiredViewAsType(source, 2131362051, "field 'etBindPhonePhone'", EditText.class);
    target.etBindPhoneCode = Utils.findRequiredViewAsType(source, 2131362050, "field 'etBindPhoneCode'", EditText.class);
    // Looked up once as a plain View so it can serve both as the typed field and as a click
    // source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, 2131362775, "field 'tvBindPhoneGetCode' and method 'onViewClicked'");
    target.tvBindPhoneGetCode = Utils.castView(view, 2131362775, "field 'tvBindPhoneGetCode'", TextView.class);
    getCodeView = view;
    // All four listeners forward to the same onViewClicked, which must tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivLoginHomeSelect = Utils.findRequiredViewAsType(source, 2131362226, "field 'ivLoginHomeSelect'", ImageView.class);
    target.tvLoginHomeXieyi = Utils.findRequiredViewAsType(source, 2131362867, "field 'tvLoginHomeXieyi'", TextView.class);
    view = Utils.findRequiredView(source, 2131362154, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, 2131362149, "method 'onViewClicked'");
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, 2131362145, "method 'onViewClicked'");
    secondOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBindPhonePhone = null;
    target.etBindPhoneCode = null;
    target.tvBindPhoneGetCode = null;
    target.ivLoginHomeSelect = null;
    target.tvLoginHomeXieyi = null;

    // Listeners are removed before the fields are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    secondOptionView.setOnClickListener(null);
    secondOptionView = null;
  }
}
