/*
 * Connects a ZhaoshengCardActivity to a view hierarchy: the constructor looks up each required
 * view by id, assigns it to the activity's matching field, and attaches click listeners that
 * forward to target.onViewClicked. The three clickable views are kept in fields so that unbind can
 * detach their listeners later. unbind also nulls every view field it set on the activity. The
 * binding can be cleared only once, because a second unbind throws.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class ZhaoshengCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private ZhaoshengCardActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View backView;

  private View actionView;

  private View secondActionView;

  @UiThread
  public ZhaoshengCardActivity_ViewBinding(final ZhaoshengCardActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type, so a layout change fails here rather than later with a null field.
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rlTitleContainer, "field 'rlTitleContainer'", RelativeLayout.class);
    target.ivTitleReturn = Utils.findRequiredViewAsType(source, R.id.ivTitleReturn, "field 'ivTitleReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.listZhaoshengCard = Utils.findRequiredViewAsType(source, R.id.listZhaoshengCard, "field 'listZhaoshengCard'", RecyclerView.class);
    target.layoutZhaoshengCardBottom = Utils.findRequiredViewAsType(source, R.id.layoutZhaoshengCardBottom, "field 'layoutZhaoshengCardBottom'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    // The id is a raw resource number rather than an R.id reference; the click is still forwarded
    // to the same onViewClicked, which must tell views apart by id.
    view = Utils.findRequiredView(source, 2131362154, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a quick double
    // tap on the view triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363028, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363027, "method 'onViewClicked'");
    secondActionView = view;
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
    // Copying to a local and nulling the field before the rest of the cleanup means any further
    // call hits the IllegalStateException.
    ZhaoshengCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleContainer = null;
    target.ivTitleReturn = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.listZhaoshengCard = null;
    target.layoutZhaoshengCardBottom = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Each listener is cleared before its reference is dropped, so the view no longer holds a
    // listener that points back at the activity.
    backView.setOnClickListener(null);
    backView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
  }
}
