/*
 * Connects SafeActivity to its layout. The constructor looks up four text views by id into the
 * activity's fields and gives each of four tappable views a debouncing click listener. Each
 * listener calls onViewClicked, which then switches on the view id. The tappable views are kept in
 * fields so unbind can remove their listeners. unbind nulls the activity's view fields and these
 * references, and throws IllegalStateException if called twice.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  private View backView;

  private View wechatView;

  private View bindPhoneView;

  private View alterPwdView;

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    // Each lookup stores the view in its field before attaching the listener, and unbind relies on
    // all four fields being non-null.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_view, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_phone_view, "method 'onViewClicked'");
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.alter_pwd_view, "method 'onViewClicked'");
    alterPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // target serves as the bound flag: it is cleared first, so a second call fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvWechat = null;
    target.tvPhone = null;
    target.tvPwd = null;

    backView.setOnClickListener(null);
    backView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    alterPwdView.setOnClickListener(null);
    alterPwdView = null;
  }
}
