/*
 * Binds the fragment's nine layout views into its fields by resource id. Five of them (the main
 * image, create, save, share and timeline share) get debouncing click listeners, and each listener
 * forwards to onViewClicked, which switches on the view id. The binding keeps its own references
 * to those five views so that unbind can detach their listeners. unbind works once per binding; a
 * second call throws IllegalStateException because the target has already been cleared.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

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

public class ZidingyihaibaoFragment_ViewBinding implements Unbinder {
  private ZidingyihaibaoFragment target;

  /**
   * These five fields exist only so that unbind can remove the click listeners it attached.
   */
  private View imageClickView;
  private View createClickView;
  private View saveClickView;
  private View shareClickView;
  private View shareWxpyClickView;

  @UiThread
  public ZidingyihaibaoFragment_ViewBinding(final ZidingyihaibaoFragment target, View source) {
    this.target = target;

    target.layoutZhaoshenghaibaoDetail = Utils.findRequiredViewAsType(source, R.id.layout_zhaoshenghaibao_detail, "field 'layoutZhaoshenghaibaoDetail'", ConstraintLayout.class);
    // The view is looked up untyped first because it is needed both as a plain View for the
    // listener and, after castView checks its class, as the typed field. If the id is missing or
    // the class is wrong, the error quotes the given description.
    View imageView = Utils.findRequiredView(source, R.id.iv_zhaoshenghaibao_detail_img, "field 'ivZhaoshenghaibaoDetailImg' and method 'onViewClicked'");
    target.ivZhaoshenghaibaoDetailImg = Utils.castView(imageView, R.id.iv_zhaoshenghaibao_detail_img, "field 'ivZhaoshenghaibaoDetailImg'", ImageView.class);
    imageClickView = imageView;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    imageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The QR code image and both text fields are bound without click handling.
    target.ivZhaoshenghaibaoDetailErweima = Utils.findRequiredViewAsType(source, R.id.iv_zhaoshenghaibao_detail_erweima, "field 'ivZhaoshenghaibaoDetailErweima'", ImageView.class);
    target.etZhaoshenghaibaoDetailName = Utils.findRequiredViewAsType(source, R.id.et_zhaoshenghaibao_detail_name, "field 'etZhaoshenghaibaoDetailName'", EditText.class);
    target.etZhaoshenghaibaoDetailPhone = Utils.findRequiredViewAsType(source, R.id.et_zhaoshenghaibao_detail_phone, "field 'etZhaoshenghaibaoDetailPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_zhaoshenghaibao_detail_create, "field 'tvZhaoshenghaibaoDetailCreate' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailCreate = Utils.castView(view, R.id.tv_zhaoshenghaibao_detail_create, "field 'tvZhaoshenghaibaoDetailCreate'", TextView.class);
    createClickView = view;
    // Like the image above, create, save, share and timeline share each forward to the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.tv_zhaoshenghaibao_detail_save, "field 'tvZhaoshenghaibaoDetailSave' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailSave = Utils.castView(view1, R.id.tv_zhaoshenghaibao_detail_save, "field 'tvZhaoshenghaibaoDetailSave'", TextView.class);
    saveClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tv_zhaoshenghaibao_detail_share, "field 'tvZhaoshenghaibaoDetailShare' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailShare = Utils.castView(view2, R.id.tv_zhaoshenghaibao_detail_share, "field 'tvZhaoshenghaibaoDetailShare'", TextView.class);
    shareClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.tv_zhaoshenghaibao_detail_share_wxpy, "field 'tvZhaoshenghaibaoDetailShareWxpy' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailShareWxpy = Utils.castView(view3, R.id.tv_zhaoshenghaibao_detail_share_wxpy, "field 'tvZhaoshenghaibaoDetailShareWxpy'", TextView.class);
    shareWxpyClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZidingyihaibaoFragment target = this.target;
    // The target is cleared first, so any later call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so the fragment does not keep views from a layout that
    // has been released.
    target.layoutZhaoshenghaibaoDetail = null;
    target.ivZhaoshenghaibaoDetailImg = null;
    target.ivZhaoshenghaibaoDetailErweima = null;
    target.etZhaoshenghaibaoDetailName = null;
    target.etZhaoshenghaibaoDetailPhone = null;
    target.tvZhaoshenghaibaoDetailCreate = null;
    target.tvZhaoshenghaibaoDetailSave = null;
    target.tvZhaoshenghaibaoDetailShare = null;
    target.tvZhaoshenghaibaoDetailShareWxpy = null;

    // Removing each listener drops the anonymous listener that captured target, so these views no
    // longer reach the fragment.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    createClickView.setOnClickListener(null);
    createClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    shareWxpyClickView.setOnClickListener(null);
    shareWxpyClickView = null;
  }
}
