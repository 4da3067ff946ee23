/*
 * Connects ModifyPhoneActivity's annotated fields and its click handler to the views in a given
 * root view. The constructor looks up each required view, assigns it to the activity, and sends
 * clicks from four views to onViewClicked through ButterKnife's debouncing listener. It keeps
 * references to those clickable views so that unbind can remove their listeners and clear every
 * field it set.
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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Its null state marks the binding as
     * released.
     */
    private ModifyPhoneActivity target;

    /**
     * Views that received click listeners. They are kept only so unbind can detach those
     * listeners.
     */
    private View backView;
    private View submitView;
    private View oldPhoneVcodeView;
    private View newPhoneVcodeView;

    @UiThread
    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required-view lookup fails with an exception naming the field if the id is
        // missing from the layout, so every view here must exist.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.etModifyPhoneOldPhone = Utils.findRequiredViewAsType(source, R.id.etModifyPhoneOldPhone, "field 'etModifyPhoneOldPhone'", EditText.class);
        target.etModifyPhoneOldPhoneVcode = Utils.findRequiredViewAsType(source, R.id.etModifyPhoneOldPhoneVcode, "field 'etModifyPhoneOldPhoneVcode'", EditText.class);
        // This view is both a field and a click source, so it is looked up once, cast for the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.tvModifyPhoneOldPhoneVcode, "field 'tvModifyPhoneOldPhoneVcode' and method 'onViewClicked'");
        target.tvModifyPhoneOldPhoneVcode = Utils.castView(view, R.id.tvModifyPhoneOldPhoneVcode, "field 'tvModifyPhoneOldPhoneVcode'", TextView.class);
        oldPhoneVcodeView = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClicked,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etModifyPhoneNewPhone = Utils.findRequiredViewAsType(source, R.id.etModifyPhoneNewPhone, "field 'etModifyPhoneNewPhone'", EditText.class);
        target.etModifyPhoneNewPhoneVcode = Utils.findRequiredViewAsType(source, R.id.etModifyPhoneNewPhoneVcode, "field 'etModifyPhoneNewPhoneVcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvModifyPhoneNewPhoneVcode, "field 'tvModifyPhoneNewPhoneVcode' and method 'onViewClicked'");
        target.tvModifyPhoneNewPhoneVcode = Utils.castView(view, R.id.tvModifyPhoneNewPhoneVcode, "field 'tvModifyPhoneNewPhoneVcode'", TextView.class);
        newPhoneVcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button and the submit button are click sources only, with no matching field on
        // the activity.
        view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShopDetail, "method 'onViewClicked'");
        submitView = view;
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
        ModifyPhoneActivity target = this.target;
        // A second unbind throws instead of running again, because target has already been set to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are reset, so the binding is marked released even if
        // a later step fails.
        this.target = null;

        target.tvTitle = null;
        target.viewLine = null;
        target.etModifyPhoneOldPhone = null;
        target.etModifyPhoneOldPhoneVcode = null;
        target.tvModifyPhoneOldPhoneVcode = null;
        target.etModifyPhoneNewPhone = null;
        target.etModifyPhoneNewPhoneVcode = null;
        target.tvModifyPhoneNewPhoneVcode = null;

        // Removing the listeners lets the views stop forwarding clicks to the activity once it is
        // unbound.
        oldPhoneVcodeView.setOnClickListener(null);
        oldPhoneVcodeView = null;
        newPhoneVcodeView.setOnClickListener(null);
        newPhoneVcodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
