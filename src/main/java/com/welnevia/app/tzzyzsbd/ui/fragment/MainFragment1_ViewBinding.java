/*
 * Binds MainFragment1's views and two click handlers. The user-name label and the search button
 * both send clicks to target.onViewClicked through ButterKnife's DebouncingOnClickListener, which
 * ignores clicks that come too soon after the last one. Both clickable views are kept in fields so
 * unbind can remove their listeners. unbind clears the fragment's fields and throws if it is
 * called a second time.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.welnevia.app.tzzyzsbd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainFragment1_ViewBinding implements Unbinder {
  private MainFragment1 target;

  private View userNameView;

  private View searchView;

  @UiThread
  public MainFragment1_ViewBinding(final MainFragment1 target, View source) {
    this.target = target;

    target.ivMain1Top = Utils.findRequiredViewAsType(source, R.id.iv_main1_top, "field 'ivMain1Top'", ImageView.class);
    View view;
    // The label is both a field and a click source, so it is found as a plain View first, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_main1_top_user_name, "field 'tvMain1TopUserName' and method 'onViewClicked'");
    target.tvMain1TopUserName = Utils.castView(view, R.id.tv_main1_top_user_name, "field 'tvMain1TopUserName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshMain1 = Utils.findRequiredViewAsType(source, R.id.refresh_main_1, "field 'refreshMain1'", SmartRefreshLayout.class);
    target.listMain1 = Utils.findRequiredViewAsType(source, R.id.list_main_1, "field 'listMain1'", RecyclerView.class);
    // The search button has no field in the fragment; it is kept only in searchView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_main1_stu_search, "method 'onViewClicked'");
    searchView = view;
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
    MainFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain1Top = null;
    target.tvMain1TopUserName = null;
    target.refreshMain1 = null;
    target.listMain1 = null;

    // The listeners hold the fragment, so they are removed to drop that reference from views that
    // may still exist.
    userNameView.setOnClickListener(null);
    userNameView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
