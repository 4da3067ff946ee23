/*
 * Connects AlterPwdActivity's annotated fields and its click handler to views inside a given
 * source view. The constructor looks up each required view by id, stores it in the activity's
 * field, and routes clicks on the code button, back and submit to onViewClicked through debouncing
 * listeners. unbind reverses this once, nulling the fields and removing the listeners.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class AlterPwdActivity_ViewBinding implements Unbinder {
    private AlterPwdActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View viewTvClick;
    private View viewSubmit;
    private View viewBack;

    @UiThread
    public AlterPwdActivity_ViewBinding(final AlterPwdActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'headTitle'", TextView.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etComfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_comfirm_pwd, "field 'etComfirmPwd'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // tvClick is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
        target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
        viewTvClick = view;
        // DebouncingOnClickListener suppresses repeat clicks arriving in quick succession before
        // they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlterPwdActivity target = this.target;
        // Because target is cleared on the first call, a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.etNewPwd = null;
        target.etComfirmPwd = null;
        target.etCode = null;
        target.tvClick = null;

        // Removes each listener so the views no longer hold callbacks into the activity.
        viewTvClick.setOnClickListener(null);
        viewTvClick = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
