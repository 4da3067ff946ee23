/*
 * Attaches the six views of a TeacherDetailAdapter row holder to the row layout and sets them all
 * back to null on unbind: the container, the round avatar image, the name text, the detail text
 * and the two action texts. Every lookup goes through findRequiredViewAsType. It throws with the
 * quoted field name if the id is absent or the view is not of the requested class, so a layout
 * mismatch surfaces as soon as the holder is created.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherDetailAdapter.ViewHolder target;

  @UiThread
  public TeacherDetailAdapter$ViewHolder_ViewBinding(TeacherDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutTeacherDetail = Utils.findRequiredViewAsType(source, R.id.layout_teacher_detail, "field 'layoutTeacherDetail'", ConstraintLayout.class);
    target.ivTeacherDetailItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_teacher_detail_item_header, "field 'ivTeacherDetailItemHeader'", CircleImageView.class);
    target.tvTeacherDetailItemName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_detail_item_name, "field 'tvTeacherDetailItemName'", TextView.class);
    target.tvTeacherDetailItemAge = Utils.findRequiredViewAsType(source, R.id.tv_teacher_detail_item_age, "field 'tvTeacherDetailItemAge'", TextView.class);
    target.tvTeacherDetailIteModify = Utils.findRequiredViewAsType(source, R.id.tv_teacher_detail_ite_modify, "field 'tvTeacherDetailIteModify'", TextView.class);
    target.tvTeacherDetailIteDetele = Utils.findRequiredViewAsType(source, R.id.tv_teacher_detail_ite_detele, "field 'tvTeacherDetailIteDetele'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailAdapter.ViewHolder target = this.target;
    // The first call drops the target, so a second unbind throws. Fields are nulled only after
    // that check, so each field is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTeacherDetail = null;
    target.ivTeacherDetailItemHeader = null;
    target.tvTeacherDetailItemName = null;
    target.tvTeacherDetailItemAge = null;
    target.tvTeacherDetailIteModify = null;
    target.tvTeacherDetailIteDetele = null;
  }
}
