/*
 * Binds the ten view fields of CreateJiangzhuanFragment from the inflated layout and nulls them on
 * unbind. Each lookup fails at once if a required id is missing from the source view or has the
 * wrong type. A layout change that drops or retypes one of these ids therefore breaks binding
 * rather than leaving a null field.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.createjiangzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class CreateJiangzhuanFragment_ViewBinding implements Unbinder {
  private CreateJiangzhuanFragment target;

  @UiThread
  public CreateJiangzhuanFragment_ViewBinding(CreateJiangzhuanFragment target, View source) {
    this.target = target;

    target.layoutCreateJiangzhuan = Utils.findRequiredViewAsType(source, R.id.layout_create_jiangzhuan, "field 'layoutCreateJiangzhuan'", ConstraintLayout.class);
    target.ivFajiangBg = Utils.findRequiredViewAsType(source, R.id.iv_fajiang_bg, "field 'ivFajiangBg'", ImageView.class);
    target.tvFajiangName = Utils.findRequiredViewAsType(source, R.id.tv_fajiang_name, "field 'tvFajiangName'", TextView.class);
    target.tvFajiangDesc = Utils.findRequiredViewAsType(source, R.id.tv_fajiang_desc, "field 'tvFajiangDesc'", TextView.class);
    target.tvFajiangTeacher = Utils.findRequiredViewAsType(source, R.id.tv_fajiang_teacher, "field 'tvFajiangTeacher'", TextView.class);
    target.tvFajiangPhone = Utils.findRequiredViewAsType(source, R.id.tv_fajiang_phone, "field 'tvFajiangPhone'", TextView.class);
    target.tvFajiangJigou = Utils.findRequiredViewAsType(source, R.id.tv_fajiang_jigou, "field 'tvFajiangJigou'", TextView.class);
    target.tvFajiangTime = Utils.findRequiredViewAsType(source, R.id.tv_fajiang_time, "field 'tvFajiangTime'", TextView.class);
    target.ivFajiangErweima = Utils.findRequiredViewAsType(source, R.id.iv_fajiang_erweima, "field 'ivFajiangErweima'", ImageView.class);
    // The bottom strip is bound as a plain View with no type check, since the fragment only sets
    // its background and layout params.
    target.viewFajiangBottom = Utils.findRequiredView(source, R.id.view_fajiang_bottom, "field 'viewFajiangBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateJiangzhuanFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references into the view tree, so view-touching
    // code must not run until it is bound again.
    target.layoutCreateJiangzhuan = null;
    target.ivFajiangBg = null;
    target.tvFajiangName = null;
    target.tvFajiangDesc = null;
    target.tvFajiangTeacher = null;
    target.tvFajiangPhone = null;
    target.tvFajiangJigou = null;
    target.tvFajiangTime = null;
    target.ivFajiangErweima = null;
    target.viewFajiangBottom = null;
  }
}
