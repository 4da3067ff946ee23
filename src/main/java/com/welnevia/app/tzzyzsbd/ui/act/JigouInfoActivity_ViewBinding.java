/*
 * Connects JigouInfoActivity to its layout: the constructor finds every view by id in the source
 * view, stores it in the activity's matching field and attaches a debouncing click listener to
 * four of them. Those four listeners all call onViewClicked, which switches on the view id. unbind
 * reverses this by clearing the activity's fields and removing the listeners, and it throws if
 * called a second time.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JigouInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to tell a first call from a repeated one.
   */
  private JigouInfoActivity target;

  /**
   * These four references keep the clickable views so that unbind can detach their listeners: in
   * order, the header image, the phone text, the back button and the submit button.
   */
  private View view2131362222;

  private View view2131362854;

  private View view2131362154;

  private View view2131361943;

  @UiThread
  public JigouInfoActivity_ViewBinding(final JigouInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llJigouInfoData = Utils.findRequiredViewAsType(source, R.id.ll_jigou_info_data, "field 'llJigouInfoData'", LinearLayout.class);
    // The header is both a bound field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_jigou_info_header, "field 'ivJigouInfoHeader' and method 'onViewClicked'");
    target.ivJigouInfoHeader = Utils.castView(view, R.id.iv_jigou_info_header, "field 'ivJigouInfoHeader'", CircleImageView.class);
    view2131362222 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJigouInfoNameTip = Utils.findRequiredViewAsType(source, R.id.tv_jigou_info_name_tip, "field 'tvJigouInfoNameTip'", TextView.class);
    target.etJigouInfoName = Utils.findRequiredViewAsType(source, R.id.et_jigou_info_name, "field 'etJigouInfoName'", EditText.class);
    target.etJigouInfoWechat = Utils.findRequiredViewAsType(source, R.id.et_jigou_info_wechat, "field 'etJigouInfoWechat'", EditText.class);
    target.tvJigouInfoPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_jigou_info_phone_tip, "field 'tvJigouInfoPhoneTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jigou_info_phone, "field 'tvJigouInfoPhone' and method 'onViewClicked'");
    target.tvJigouInfoPhone = Utils.castView(view, R.id.tv_jigou_info_phone, "field 'tvJigouInfoPhone'", TextView.class);
    view2131362854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listJigouInfo = Utils.findRequiredViewAsType(source, R.id.list_jigou_info, "field 'listJigouInfo'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    // Back and submit have no fields in the activity; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131362154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131361943 = view;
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
    JigouInfoActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
    target.llJigouInfoData = null;
    target.ivJigouInfoHeader = null;
    target.tvJigouInfoNameTip = null;
    target.etJigouInfoName = null;
    target.etJigouInfoWechat = null;
    target.tvJigouInfoPhoneTip = null;
    target.tvJigouInfoPhone = null;
    target.listJigouInfo = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Removes each listener and drops the view reference so that the views no longer hold the
    // activity.
    view2131362222.setOnClickListener(null);
    view2131362222 = null;
    view2131362854.setOnClickListener(null);
    view2131362854 = null;
    view2131362154.setOnClickListener(null);
    view2131362154 = null;
    view2131361943.setOnClickListener(null);
    view2131361943 = null;
  }
}
