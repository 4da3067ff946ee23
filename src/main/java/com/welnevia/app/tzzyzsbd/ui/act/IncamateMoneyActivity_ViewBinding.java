/*
 * Connects IncamateMoneyActivity's annotated fields to views found under a given root and routes
 * clicks on four views to its single onViewClicked. The constructor fills the fields and installs
 * the listeners, and unbind reverses both. unbind may run only once, because a second call finds
 * target null and throws. The four View fields exist so that unbind can detach the listeners it
 * set.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife 生成的
 */
public class IncamateMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private IncamateMoneyActivity target;

    private View viewTvRightTitle;
    private View viewTvChange;
    private View viewIvBack;
    private View viewTvInComeTxSubmit;

    @UiThread
    public IncamateMoneyActivity_ViewBinding(final IncamateMoneyActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing from the layout or the view has a
        // different type, so the layout and the field declarations must stay in step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onViewClicked'");
        target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
        viewTvRightTitle = view;
        // All four listeners forward to the same onViewClicked, which tells them apart by view id.
        // The debouncing listener filters clicks that arrive in very quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.ivMainMeHeader = Utils.findRequiredViewAsType(source, R.id.ivMainMeHeader, "field 'ivMainMeHeader'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
        viewTvChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        // ivBack and tvInComeTxSubmit have no fields in the activity, so only their listener is
        // installed and the view kept for unbind.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInComeTxSubmit, "method 'onViewClicked'");
        viewTvInComeTxSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncamateMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of clearing the fields
        // twice.
        this.target = null;

        target.tvTitle = null;
        target.tvRightTitle = null;
        target.tvMoney = null;
        target.tvUserName = null;
        target.ivMainMeHeader = null;
        target.tvChange = null;
        target.etMoney = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewTvRightTitle.setOnClickListener(null);
        viewTvRightTitle = null;
        viewTvChange.setOnClickListener(null);
        viewTvChange = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvInComeTxSubmit.setOnClickListener(null);
        viewTvInComeTxSubmit = null;
    }
}
