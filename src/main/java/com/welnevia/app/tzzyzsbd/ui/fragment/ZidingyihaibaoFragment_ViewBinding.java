package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.b_2;
import c.c_2;

import com.welnevia.app.tzzyzsbd.R;

public class ZidingyihaibaoFragment_ViewBinding implements Unbinder {
  private ZidingyihaibaoFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View imageClickView;
  private View createClickView;
  private View saveClickView;
  private View shareClickView;
  private View shareWxpyClickView;

  @UiThread
  public ZidingyihaibaoFragment_ViewBinding(final ZidingyihaibaoFragment target, View source) {
    this.target = target;

    target.layoutZhaoshenghaibaoDetail = c_2.c(source, R.id.layout_zhaoshenghaibao_detail, "field 'layoutZhaoshenghaibaoDetail'", ConstraintLayout.class);
    View imageView = c_2.b(source, R.id.iv_zhaoshenghaibao_detail_img, "field 'ivZhaoshenghaibaoDetailImg' and method 'onViewClicked'");
    target.ivZhaoshenghaibaoDetailImg = c_2.a(imageView, R.id.iv_zhaoshenghaibao_detail_img, "field 'ivZhaoshenghaibaoDetailImg'", ImageView.class);
    imageClickView = imageView;
    // Each listener passes the clicked view on, so onViewClicked can switch on its id.
    imageView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZhaoshenghaibaoDetailErweima = c_2.c(source, R.id.iv_zhaoshenghaibao_detail_erweima, "field 'ivZhaoshenghaibaoDetailErweima'", ImageView.class);
    target.etZhaoshenghaibaoDetailName = c_2.c(source, R.id.et_zhaoshenghaibao_detail_name, "field 'etZhaoshenghaibaoDetailName'", EditText.class);
    target.etZhaoshenghaibaoDetailPhone = c_2.c(source, R.id.et_zhaoshenghaibao_detail_phone, "field 'etZhaoshenghaibaoDetailPhone'", EditText.class);
    View view = c_2.b(source, R.id.tv_zhaoshenghaibao_detail_create, "field 'tvZhaoshenghaibaoDetailCreate' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailCreate = c_2.a(view, R.id.tv_zhaoshenghaibao_detail_create, "field 'tvZhaoshenghaibaoDetailCreate'", TextView.class);
    createClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view1 = c_2.b(source, R.id.tv_zhaoshenghaibao_detail_save, "field 'tvZhaoshenghaibaoDetailSave' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailSave = c_2.a(view1, R.id.tv_zhaoshenghaibao_detail_save, "field 'tvZhaoshenghaibaoDetailSave'", TextView.class);
    saveClickView = view1;
    view1.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = c_2.b(source, R.id.tv_zhaoshenghaibao_detail_share, "field 'tvZhaoshenghaibaoDetailShare' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailShare = c_2.a(view2, R.id.tv_zhaoshenghaibao_detail_share, "field 'tvZhaoshenghaibaoDetailShare'", TextView.class);
    shareClickView = view2;
    view2.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = c_2.b(source, R.id.tv_zhaoshenghaibao_detail_share_wxpy, "field 'tvZhaoshenghaibaoDetailShareWxpy' and method 'onViewClicked'");
    target.tvZhaoshenghaibaoDetailShareWxpy = c_2.a(view3, R.id.tv_zhaoshenghaibao_detail_share_wxpy, "field 'tvZhaoshenghaibaoDetailShareWxpy'", TextView.class);
    shareWxpyClickView = view3;
    view3.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZidingyihaibaoFragment target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutZhaoshenghaibaoDetail = null;
    target.ivZhaoshenghaibaoDetailImg = null;
    target.ivZhaoshenghaibaoDetailErweima = null;
    target.etZhaoshenghaibaoDetailName = null;
    target.etZhaoshenghaibaoDetailPhone = null;
    target.tvZhaoshenghaibaoDetailCreate = null;
    target.tvZhaoshenghaibaoDetailSave = null;
    target.tvZhaoshenghaibaoDetailShare = null;
    target.tvZhaoshenghaibaoDetailShareWxpy = null;

    // The anonymous listeners capture target, so clearing them drops each view's reference to the
    // fragment. These fields are non-null only between construction and unbind.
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
