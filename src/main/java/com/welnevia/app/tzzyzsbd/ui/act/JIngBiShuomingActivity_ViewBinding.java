/*
 * Binds JIngBiShuomingActivity's title field and sends back-icon clicks to onViewClicked. unbind
 * clears the field and the listener, and throws if called a second time.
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

/**
 * ButterKnife 生成的
 */
public class JIngBiShuomingActivity_ViewBinding implements Unbinder {
    private JIngBiShuomingActivity target;

    private View viewIvBack;

    @UiThread
    public JIngBiShuomingActivity_ViewBinding(final JIngBiShuomingActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The back icon has no field in the activity, so only the view is kept here, for unbind to
        // detach its listener.
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JIngBiShuomingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes a second unbind throw instead of
        // repeating the work.
        this.target = null;

        target.tvTitle = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
