/*
 * Links the fragment's eight annotated view fields to views in the inflated layout, and clears
 * them again. The constructor looks up each id in source and casts it to the field's type. unbind
 * sets every field to null and can run only once; a second call throws IllegalStateException
 * because target has already been cleared.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.welnevia.app.tzzyzsbd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvitRecordFragment_ViewBinding implements Unbinder {
  private InvitRecordFragment target;

  @UiThread
  public InvitRecordFragment_ViewBinding(InvitRecordFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws with the quoted field name if the id is missing from
    // source or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.noDataImage, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.noDataDesc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.noDataGo1 = Utils.findRequiredViewAsType(source, R.id.noDataGo1, "field 'noDataGo1'", TextView.class);
    target.noDataGo2 = Utils.findRequiredViewAsType(source, R.id.noDataGo2, "field 'noDataGo2'", TextView.class);
    target.llNoDataContainer = Utils.findRequiredViewAsType(source, R.id.llNoDataContainer, "field 'llNoDataContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitRecordFragment target = this.target;
    // target is the only sign of whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycleView = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo1 = null;
    target.noDataGo2 = null;
    target.llNoDataContainer = null;
  }
}
