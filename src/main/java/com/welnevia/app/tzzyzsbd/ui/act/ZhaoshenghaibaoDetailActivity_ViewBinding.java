/*
 * Butter Knife binding for the poster detail screen. The constructor looks up each required view
 * by id and stores it in the activity's field. The create, save and share buttons are both fields
 * and click targets, while the back button is only a click target. All four clicks go through
 * debounced listeners to onViewClicked, which tells them apart by view id. unbind clears the
 * fields, removes the four listeners, and throws when the bindings were already cleared.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class ZhaoshenghaibaoDetailActivity_ViewBinding implements Unbinder {
  private ZhaoshenghaibaoDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewCreate;

  private View viewSave;

  private View viewShare;

  private View viewBack;

  @UiThread
  public ZhaoshenghaibaoDetailActivity_ViewBinding(final ZhaoshenghaibaoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewLine is bound as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutZhaoshenghaibaoDetail = Utils.findRequiredViewAsType(source, R.id.layout_zhaoshenghaibao_detail, "field 'layoutZhaoshenghaibaoDetail'", ConstraintLayout.class);
    target.ivZhaoshenghaibaoDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_zhaoshenghaibao_detail_img, "field 'ivZhaoshenghaibaoDetailImg'", ImageView.class);
    target.ivZhaoshenghaibaoDetailErweima = Utils.findRequiredViewAsType(source, R.id.iv_zhaoshenghaibao_detail_erweima, "field 'ivZhaoshenghaibaoDetailErweima'", ImageView.class);
    target.etZhaoshenghaibaoDetailName = Utils.findRequiredViewAsType(source, R.id.et_zhaoshenghaibao_detail_name, "field 'etZhaoshenghaibaoDetailName'", EditText.class);
    target.etZhaoshenghaibaoDetailPhone = Utils.findRequiredViewAsType(source, R.id.et_zhaoshenghaibao_detail_phone, "field 'etZhaoshenghaibaoDetailPhone'", EditText.class);
    // For views that are both fields and click targets, the view is found once, cast to TextView
    // for the field, and reused for the listener. The description string names both uses, so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.tv_zhaoshenghaibao_detail_create, "field 'tvZhaoshenghaibaoDetailCreate' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailCreate = Utils.castView(view, R.id.tv_zhaoshenghaibao_detail_create, "field 'tvZhaoshenghaibaoDetailCreate'", TextView.class);
    viewCreate = view;
    // Debounced, so a second tap right after the first is dropped instead of reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaoshenghaibao_detail_save, "field 'tvZhaoshenghaibaoDetailSave' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailSave = Utils.castView(view, R.id.tv_zhaoshenghaibao_detail_save, "field 'tvZhaoshenghaibaoDetailSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaoshenghaibao_detail_share, "field 'tvZhaoshenghaibaoDetailShare' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailShare = Utils.castView(view, R.id.tv_zhaoshenghaibao_detail_share, "field 'tvZhaoshenghaibaoDetailShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no field in the activity, so it only gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    ZhaoshenghaibaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target right after the check is what makes a second unbind throw.
    this.target = null;

    // The fields are nulled so that the activity no longer holds the views after unbinding.
    target.tvTitle = null;
    target.viewLine = null;
    target.layoutZhaoshenghaibaoDetail = null;
    target.ivZhaoshenghaibaoDetailImg = null;
    target.ivZhaoshenghaibaoDetailErweima = null;
    target.etZhaoshenghaibaoDetailName = null;
    target.etZhaoshenghaibaoDetailPhone = null;
    target.tvZhaoshenghaibaoDetailCreate = null;
    target.tvZhaoshenghaibaoDetailSave = null;
    target.tvZhaoshenghaibaoDetailShare = null;

    // Each stored click view loses its listener, which also drops that listener's reference to the
    // target activity.
    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
