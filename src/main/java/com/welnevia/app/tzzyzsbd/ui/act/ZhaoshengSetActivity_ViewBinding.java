/*
 * Connects a ZhaoshengSetActivity to a view hierarchy: the constructor looks up each view the
 * activity declares, assigns it to the matching field, and forwards clicks from two views to
 * target.onViewClicked. The ids used here match the activity's @BindView and @OnClick annotations,
 * including the raw back id. unbind detaches both click listeners and nulls the view fields. It
 * can run only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class ZhaoshengSetActivity_ViewBinding implements Unbinder {
  private ZhaoshengSetActivity target;

  /**
   * Both click views are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View saveView;

  @UiThread
  public ZhaoshengSetActivity_ViewBinding(final ZhaoshengSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is absent or the view has the wrong type, rather than
    // leaving a field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llZhaoshengSetData = Utils.findRequiredViewAsType(source, R.id.llZhaoshengSetData, "field 'llZhaoshengSetData'", LinearLayout.class);
    target.listZhaoshengSetAddress = Utils.findRequiredViewAsType(source, R.id.listZhaoshengSetAddress, "field 'listZhaoshengSetAddress'", RecyclerView.class);
    target.listZhaoshengSetSubject = Utils.findRequiredViewAsType(source, R.id.listZhaoshengSetSubject, "field 'listZhaoshengSetSubject'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    view = Utils.findRequiredView(source, 2131362154, "method 'onViewClicked'");
    backView = view;
    // Debouncing drops quick repeat taps, so a double tap on Save does not start two save
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    saveView = view;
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
    // Nulling this.target first makes a second call throw, while the local copy lets the cleanup
    // below finish.
    ZhaoshengSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llZhaoshengSetData = null;
    target.listZhaoshengSetAddress = null;
    target.listZhaoshengSetSubject = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // at the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
