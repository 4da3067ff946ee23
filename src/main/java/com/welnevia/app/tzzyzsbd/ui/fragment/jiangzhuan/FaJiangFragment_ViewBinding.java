/*
 * Wires the fragment's view fields to views found in the inflated layout, routes clicks on one
 * view to onViewClicked, and undoes both in unbind. Construction must come before any field is
 * used, and unbind may run only once.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.jiangzhuan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welnevia.app.tzzyzsbd.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class FaJiangFragment_ViewBinding implements Unbinder {
    private FaJiangFragment target;
    private View clickView;

    /**
     * Each lookup fails with an exception naming the field if the view is missing, or for typed
     * lookups if it is of another class. A layout change therefore surfaces at bind time rather
     * than as a later null.
     */
    @UiThread
    public FaJiangFragment_ViewBinding(final FaJiangFragment target, View source) {
        this.target = target;
        target.ivFajiangBg = Utils.findRequiredViewAsType(source, R.id.iv_fajiang_bg, "field 'ivFajiangBg'", ImageView.class);
        target.etFajiangName = Utils.findRequiredViewAsType(source, R.id.et_fajiang_name, "field 'etFajiangName'", EditText.class);
        target.tvFajiangDesc = Utils.findRequiredViewAsType(source, R.id.tv_fajiang_desc, "field 'tvFajiangDesc'", TextView.class);
        target.etFajiangTeacher = Utils.findRequiredViewAsType(source, R.id.et_fajiang_teacher, "field 'etFajiangTeacher'", EditText.class);
        target.etFajiangPhone = Utils.findRequiredViewAsType(source, R.id.et_fajiang_phone, "field 'etFajiangPhone'", EditText.class);
        target.etFajiangJigou = Utils.findRequiredViewAsType(source, R.id.et_fajiang_jigou, "field 'etFajiangJigou'", EditText.class);
        target.tvFajiangTime = Utils.findRequiredViewAsType(source, R.id.tv_fajiang_time, "field 'tvFajiangTime'", TextView.class);
        target.ivFajiangErweima = Utils.findRequiredViewAsType(source, R.id.iv_fajiang_erweima, "field 'ivFajiangErweima'", ImageView.class);
        target.viewFajiangBottom = Utils.findRequiredView(source, R.id.view_fajiang_bottom, "field 'viewFajiangBottom'");
        // The clicked view is kept so unbind can remove its listener. The debouncing listener
        // drops clicks that arrive too soon after another, so a double tap shows the picker once.
        source = Utils.findRequiredView(source, 2131362365, "method 'onViewClicked'");
        clickView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the target first so a second call throws, then nulls every view field and detaches
     * the click listener so the view no longer holds a reference to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        FaJiangFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivFajiangBg = null;
        target.etFajiangName = null;
        target.tvFajiangDesc = null;
        target.etFajiangTeacher = null;
        target.etFajiangPhone = null;
        target.etFajiangJigou = null;
        target.tvFajiangTime = null;
        target.ivFajiangErweima = null;
        target.viewFajiangBottom = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
