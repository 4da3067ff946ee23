/*
 * Connects AddCommunicationDialog's view fields and its click handler to the views of an inflated
 * layout, and later undoes that connection. The constructor looks up each view by id under the
 * source view, fails if one is missing or of the wrong type, and writes it into the dialog's
 * fields. It also puts a debouncing click listener on the six clickable views, each forwarding to
 * onViewClicked. Those six views are kept in this object's own fields so unbind can detach their
 * listeners after nulling the dialog's fields. One instance serves one bind; a second unbind
 * throws.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddCommunicationDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private AddCommunicationDialog target;

    /**
     * Kept here so unbind can remove listeners without relying on the dialog's fields. The dismiss
     * and confirm buttons have no dialog field at all, so these are the only references to them.
     */
    private View viewDismiss;
    private View viewThinkNumberLow;
    private View viewThinkNumberMiddle;
    private View viewThinkNumberHigh;
    private View viewSelectTime;
    private View viewConfirm;

    /**
     * Must run on the UI thread. source is the inflated root; every id below must exist beneath
     * it.
     */
    @UiThread
    public AddCommunicationDialog_ViewBinding(final AddCommunicationDialog target, View source) {
        this.target = target;
        View view;

        // Each lookup fails with an error that includes the quoted description if the id is absent
        // or the view has a different type, so a layout change surfaces here rather than as a
        // later null field.
        target.ivAddCommunicationHeader = Utils.findRequiredViewAsType(source, R.id.iv_add_communication_header, "field 'ivAddCommunicationHeader'", CircleImageView.class);
        target.tvAddCommunicationName = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_name, "field 'tvAddCommunicationName'", TextView.class);
        target.tvAddCommunicationSubject = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_subject, "field 'tvAddCommunicationSubject'", TextView.class);
        target.tvAddCommunicationAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_address, "field 'tvAddCommunicationAddress'", TextView.class);
        target.tvAddCommunicationTime = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_time, "field 'tvAddCommunicationTime'", TextView.class);
        target.rgAddCommunicationTrade = Utils.findRequiredViewAsType(source, R.id.rg_add_communication_trade, "field 'rgAddCommunicationTrade'", RadioGroup.class);
        // Clickable views are found as plain Views first so the listener can be attached, then
        // cast for the typed field. The description names both the field and the method because
        // the view serves both.
        view = Utils.findRequiredView(source, R.id.rl_add_communication_think_number_high, "field 'rlAddCommunicationThinkNumberHigh' and method 'onViewClicked'");
        target.rlAddCommunicationThinkNumberHigh = Utils.castView(view, R.id.rl_add_communication_think_number_high, "field 'rlAddCommunicationThinkNumberHigh'", RelativeLayout.class);
        viewThinkNumberHigh = view;
        // The listener drops repeat clicks that arrive before it re-enables, so a quick double tap
        // does not call onViewClicked twice. It holds the dialog through the captured target,
        // which unbind releases by removing the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAddCommunicationThinkNumberHigh = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_think_number_high, "field 'tvAddCommunicationThinkNumberHigh'", TextView.class);
        target.tvAddCommunicationThinkHigh = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_think_high, "field 'tvAddCommunicationThinkHigh'", TextView.class);
        target.tvAddCommunicationThinkHighTip = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_think_high_tip, "field 'tvAddCommunicationThinkHighTip'", TextView.class);
        target.ivAddCommunicationThinkHighSelect = Utils.findRequiredViewAsType(source, R.id.iv_add_communication_think_high_select, "field 'ivAddCommunicationThinkHighSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_communication_think_number_middle, "field 'rlAddCommunicationThinkNumberMiddle' and method 'onViewClicked'");
        target.rlAddCommunicationThinkNumberMiddle = Utils.castView(view, R.id.rl_add_communication_think_number_middle, "field 'rlAddCommunicationThinkNumberMiddle'", RelativeLayout.class);
        viewThinkNumberMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAddCommunicationThinkNumberMiddle = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_think_number_middle, "field 'tvAddCommunicationThinkNumberMiddle'", TextView.class);
        target.tvAddCommunicationThinkMiddle = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_think_middle, "field 'tvAddCommunicationThinkMiddle'", TextView.class);
        target.tvAddCommunicationThinkMiddleTip = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_think_middle_tip, "field 'tvAddCommunicationThinkMiddleTip'", TextView.class);
        target.ivAddCommunicationThinkMiddleSelect = Utils.findRequiredViewAsType(source, R.id.iv_add_communication_think_middle_select, "field 'ivAddCommunicationThinkMiddleSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_communication_think_number_low, "field 'rlAddCommunicationThinkNumberLow' and method 'onViewClicked'");
        target.rlAddCommunicationThinkNumberLow = Utils.castView(view, R.id.rl_add_communication_think_number_low, "field 'rlAddCommunicationThinkNumberLow'", RelativeLayout.class);
        viewThinkNumberLow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAddCommunicationThinkNumberLow = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_think_number_low, "field 'tvAddCommunicationThinkNumberLow'", TextView.class);
        target.tvAddCommunicationThinkLow = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_think_low, "field 'tvAddCommunicationThinkLow'", TextView.class);
        target.tvAddCommunicationThinkLowTip = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_think_low_tip, "field 'tvAddCommunicationThinkLowTip'", TextView.class);
        target.ivAddCommunicationThinkLowSelect = Utils.findRequiredViewAsType(source, R.id.iv_add_communication_think_low_select, "field 'ivAddCommunicationThinkLowSelect'", ImageView.class);
        target.etAddCommunicationCurrent = Utils.findRequiredViewAsType(source, R.id.et_add_communication_current, "field 'etAddCommunicationCurrent'", EditText.class);
        target.tvAddCommunicationCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_add_communication_current_num, "field 'tvAddCommunicationCurrentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_communication_select_time, "field 'tvAddCommunicationSelectTime' and method 'onViewClicked'");
        target.tvAddCommunicationSelectTime = Utils.castView(view, R.id.tv_add_communication_select_time, "field 'tvAddCommunicationSelectTime'", TextView.class);
        viewSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The dismiss and confirm buttons are bound only for clicks, so the description names just
        // the method and no dialog field is written.
        viewDismiss = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onViewClicked'");
        viewDismiss.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * The saved target is taken and this object's reference cleared first, so a repeated call
     * fails fast. The dialog's fields are nulled next. Listeners are removed last, which releases
     * the dialog held by each anonymous listener, and the views are dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddCommunicationDialog target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind at most
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAddCommunicationHeader = null;
        target.tvAddCommunicationName = null;
        target.tvAddCommunicationSubject = null;
        target.tvAddCommunicationAddress = null;
        target.tvAddCommunicationTime = null;
        target.rgAddCommunicationTrade = null;
        target.rlAddCommunicationThinkNumberHigh = null;
        target.tvAddCommunicationThinkNumberHigh = null;
        target.tvAddCommunicationThinkHigh = null;
        target.tvAddCommunicationThinkHighTip = null;
        target.ivAddCommunicationThinkHighSelect = null;
        target.rlAddCommunicationThinkNumberMiddle = null;
        target.tvAddCommunicationThinkNumberMiddle = null;
        target.tvAddCommunicationThinkMiddle = null;
        target.tvAddCommunicationThinkMiddleTip = null;
        target.ivAddCommunicationThinkMiddleSelect = null;
        target.rlAddCommunicationThinkNumberLow = null;
        target.tvAddCommunicationThinkNumberLow = null;
        target.tvAddCommunicationThinkLow = null;
        target.tvAddCommunicationThinkLowTip = null;
        target.ivAddCommunicationThinkLowSelect = null;
        target.etAddCommunicationCurrent = null;
        target.tvAddCommunicationCurrentNum = null;
        target.tvAddCommunicationSelectTime = null;

        viewThinkNumberHigh.setOnClickListener(null);
        viewThinkNumberHigh = null;
        viewThinkNumberMiddle.setOnClickListener(null);
        viewThinkNumberMiddle = null;
        viewThinkNumberLow.setOnClickListener(null);
        viewThinkNumberLow = null;
        viewSelectTime.setOnClickListener(null);
        viewSelectTime = null;
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
