/*
 * Binds the eight views of a BanxingDetailAdapter row into the holder's fields and clears them
 * again. The constructor looks up each view in source by ID and casts it to the field's type, and
 * unbind() nulls the same fields. unbind may run only once per binding, since a second call finds
 * target already null and throws.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BanxingDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It is set in the constructor and nulled by unbind, which uses
   * null to detect a repeated call.
   */
  private BanxingDetailAdapter.ViewHolder target;

  @UiThread
  public BanxingDetailAdapter$ViewHolder_ViewBinding(BanxingDetailAdapter.ViewHolder target, View source) {
    this.target = target;
    // Each lookup fails if the ID is absent from source or the view has another type. The quoted
    // field name only serves that failure message.
    target.layoutBanxingDetail = Utils.findRequiredViewAsType(source, 2131362285, "field 'layoutBanxingDetail'", ConstraintLayout.class);
    target.ivBanxingDetailImg = Utils.findRequiredViewAsType(source, 2131362208, "field 'ivBanxingDetailImg'", ImageView.class);
    target.tvBanxingDetailTitle = Utils.findRequiredViewAsType(source, 2131362773, "field 'tvBanxingDetailTitle'", TextView.class);
    target.tvBanxingDetailLabel1 = Utils.findRequiredViewAsType(source, 2131362769, "field 'tvBanxingDetailLabel1'", TextView.class);
    target.tvBanxingDetailLabel2 = Utils.findRequiredViewAsType(source, 2131362770, "field 'tvBanxingDetailLabel2'", TextView.class);
    target.tvBanxingDetailMoney = Utils.findRequiredViewAsType(source, 2131362772, "field 'tvBanxingDetailMoney'", TextView.class);
    target.tvBanxingDetailDetele = Utils.findRequiredViewAsType(source, 2131362768, "field 'tvBanxingDetailDetele'", TextView.class);
    target.tvBanxingDetailModify = Utils.findRequiredViewAsType(source, 2131362771, "field 'tvBanxingDetailModify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanxingDetailAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder != null) {
      // target is cleared before the fields, so any later unbind() reaches the throw below.
      this.target = null;
      viewHolder.layoutBanxingDetail = null;
      viewHolder.ivBanxingDetailImg = null;
      viewHolder.tvBanxingDetailTitle = null;
      viewHolder.tvBanxingDetailLabel1 = null;
      viewHolder.tvBanxingDetailLabel2 = null;
      viewHolder.tvBanxingDetailMoney = null;
      viewHolder.tvBanxingDetailDetele = null;
      viewHolder.tvBanxingDetailModify = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
