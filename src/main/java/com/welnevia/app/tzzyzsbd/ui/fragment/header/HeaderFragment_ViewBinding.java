/*
 * Binds HeaderFragment's seven view fields from the inflated layout, requiring each id to exist
 * with the expected type, and releases them on unbind.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class HeaderFragment_ViewBinding implements Unbinder {
  private HeaderFragment target;

  @UiThread
  public HeaderFragment_ViewBinding(HeaderFragment target, View source) {
    this.target = target;

    // A missing or mistyped id makes binding fail here with an exception naming the field, rather
    // than leaving a null for initViews to trip on.
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", ConstraintLayout.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.tvHeaderJigou = Utils.findRequiredViewAsType(source, R.id.tv_header_jigou, "field 'tvHeaderJigou'", TextView.class);
    target.tvHeaderPhone = Utils.findRequiredViewAsType(source, R.id.tv_header_phone, "field 'tvHeaderPhone'", TextView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tvHeaderName'", TextView.class);
    target.tvHeaderJob = Utils.findRequiredViewAsType(source, R.id.tv_header_job, "field 'tvHeaderJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before the fields are nulled, so a repeated unbind throws instead
    // of running twice.
    HeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its methods that touch views must not run
    // until it is bound again.
    target.flHeader = null;
    target.ivHeaderImg = null;
    target.ivHeaderBg = null;
    target.tvHeaderJigou = null;
    target.tvHeaderPhone = null;
    target.tvHeaderName = null;
    target.tvHeaderJob = null;
  }
}
