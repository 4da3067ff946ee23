/*
 * Connects the activity's annotated fields and its click handler to views in the inflated layout,
 * and undoes that on unbind. The constructor looks up four required views and stores them in the
 * target's fields. It then attaches debouncing click listeners to the back and upload views, and
 * both forward to onViewClicked. unbind nulls those fields, detaches the two listeners and drops
 * the target, so a second call throws.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.welnevia.app.tzzyzsbd.R;

public class JiaoxuehuanjingActivity_ViewBinding implements Unbinder {
    private JiaoxuehuanjingActivity target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View viewBack;
    private View viewUpload;

    @UiThread
    public JiaoxuehuanjingActivity_ViewBinding(final JiaoxuehuanjingActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted field description when the id is missing from
        // the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'tvTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvJiaoxuehuanjing = Utils.findRequiredViewAsType(source, R.id.tv_jiaoxuehuanjing, "field 'tvJiaoxuehuanjing'", TextView.class);
        target.photoJiaoxuehuanjing = Utils.findRequiredViewAsType(source, R.id.photo_jiaoxuehuanjing, "field 'photoJiaoxuehuanjing'", BGASortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.titlebar_tv_back, "method 'onViewClicked'");
        viewBack = view;
        // Debounced so that a quick double tap does not call onViewClicked twice, for example
        // starting two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload, "method 'onViewClicked'");
        viewUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JiaoxuehuanjingActivity target = this.target;
        // A null target marks bindings that were already cleared by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.viewLine = null;
        target.tvJiaoxuehuanjing = null;
        target.photoJiaoxuehuanjing = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;
    }
}
