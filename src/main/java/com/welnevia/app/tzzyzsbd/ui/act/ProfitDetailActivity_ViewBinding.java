/*
 * Connects ProfitDetailActivity to its layout. The constructor looks up the recycler view, refresh
 * layout and title view by id and stores them in the activity's fields. It also sends taps on the
 * back view to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and it can run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  private ProfitDetailActivity target;

  private View backView;

  @UiThread
  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
