/*
 * Connects CluesDetailActivity to its layout. The constructor looks up each required view by id in
 * source, assigns the activity's eight view fields and attaches debouncing click listeners to five
 * views, all routing to onViewClicked. unbind reverses this by clearing the fields and detaching
 * the listeners, and it may be called only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CluesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, and a second unbind detects that and
   * throws.
   */
  private CluesDetailActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewEdit;

  private View viewCall;

  private View viewWechat;

  private View viewAddCommunication;

  @UiThread
  public CluesDetailActivity_ViewBinding(final CluesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCluesDetailHeader = Utils.findRequiredViewAsType(source, R.id.iv_clues_detail_header, "field 'ivCluesDetailHeader'", CircleImageView.class);
    target.tvCluesDetailName = Utils.findRequiredViewAsType(source, R.id.tv_clues_detail_name, "field 'tvCluesDetailName'", TextView.class);
    target.tvCluesDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_clues_detail_address, "field 'tvCluesDetailAddress'", TextView.class);
    target.tvCluesDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_clues_detail_time, "field 'tvCluesDetailTime'", TextView.class);
    target.tvCluesDetailSubject = Utils.findRequiredViewAsType(source, R.id.tv_clues_detail_subject, "field 'tvCluesDetailSubject'", TextView.class);
    target.tvCluesDetailCommunicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_clues_detail_communication_number, "field 'tvCluesDetailCommunicationNumber'", TextView.class);
    target.llCluesDetailRecord = Utils.findRequiredViewAsType(source, R.id.ll_clues_detail_record, "field 'llCluesDetailRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clues_detail_edit_address, "method 'onViewClicked'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clues_detail_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clues_detail_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clues_detail_add_communication, "method 'onViewClicked'");
    viewAddCommunication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CluesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCluesDetailHeader = null;
    target.tvCluesDetailName = null;
    target.tvCluesDetailAddress = null;
    target.tvCluesDetailTime = null;
    target.tvCluesDetailSubject = null;
    target.tvCluesDetailCommunicationNumber = null;
    target.llCluesDetailRecord = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAddCommunication.setOnClickListener(null);
    viewAddCommunication = null;
  }
}
