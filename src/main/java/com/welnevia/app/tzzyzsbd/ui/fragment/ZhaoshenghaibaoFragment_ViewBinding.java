/*
 * Copies the fragment's six layout views into its fields by resource id, checking each view's
 * type, and clears those fields again on unbind. A binding can be unbound only once: the target
 * reference is nulled on the first call, so a second call throws IllegalStateException.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZhaoshenghaibaoFragment_ViewBinding implements Unbinder {
  private ZhaoshenghaibaoFragment target;

  @UiThread
  public ZhaoshenghaibaoFragment_ViewBinding(ZhaoshenghaibaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that quotes the given field description if the id
    // is missing from the layout or the view is not of the stated class.
    target.refreshZhaoshenghaibao = Utils.findRequiredViewAsType(source, R.id.refresh_zhaoshenghaibao, "field 'refreshZhaoshenghaibao'", SmartRefreshLayout.class);
    target.listZhaoshenghaibao = Utils.findRequiredViewAsType(source, R.id.list_zhaoshenghaibao, "field 'listZhaoshenghaibao'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoshenghaibaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding no longer holds the
    // fragment after unbind.
    this.target = null;

    target.refreshZhaoshenghaibao = null;
    target.listZhaoshenghaibao = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;
  }
}
