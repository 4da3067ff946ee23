/*
 * Binds the three text fields of BindPhoneActivity and gives back_view and the view with id
 * 2131361936 one debounced listener each. Both listeners forward to onViewClicked, which tells
 * them apart by id. unbind clears the fields and both listeners, and it may run only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View changePhoneView;
    private View backView;

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw if an id is missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.tvBindphoneMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_bindphone_my_phone,"field 'tvBindphoneMyPhone'", TextView.class);

        view = Utils.findRequiredView(source,R.id.back_view, "method 'onViewClicked'");
        backView = view;
        // Debounced, so a rapid second tap made before the first is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The local variable is reused; changePhoneView keeps this second view so unbind can reach
        // it.
        view = Utils.findRequiredView(source,2131361936, "method 'onViewClicked'");
        changePhoneView = view;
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
        BindPhoneActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRightTitle = null;
        target.tvBindphoneMyPhone = null;

        // Both listeners are removed so late clicks do not reach the activity.
        backView.setOnClickListener(null);
        backView = null;
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
    }
}
