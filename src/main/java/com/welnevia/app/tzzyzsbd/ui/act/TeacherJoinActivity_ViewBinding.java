/*
 * Binds TeacherJoinActivity's views from the inflated layout and routes clicks on six views to its
 * onViewClicked. The constructor looks up each view by id and assigns the activity's eight view
 * fields. It keeps the six clickable views in private fields so unbind can detach their listeners.
 * unbind clears all of these, and each binding can be unbound only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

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

public class TeacherJoinActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private TeacherJoinActivity target;

    /**
     * The six clickable views are kept only so unbind can remove their listeners.
     */
    private View workImgView;
    private View idcardBeforeView;
    private View idcardAfterView;
    private View backView;
    private View submitView;
    private View agreeView;

    @UiThread
    public TeacherJoinActivity_ViewBinding(final TeacherJoinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type. The description string names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTeacherJoinRealName = Utils.findRequiredViewAsType(source, R.id.et_teacher_join_real_name, "field 'etTeacherJoinRealName'", EditText.class);
        target.etTeacherJoinJigouName = Utils.findRequiredViewAsType(source, R.id.et_teacher_join_jigou_name, "field 'etTeacherJoinJigouName'", EditText.class);
        // The three photo views are both fields and click targets, so each is found once, cast for
        // the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_teacher_join_work_img, "field 'ivTeacherJoinWorkImg' and method 'onViewClicked'");
        target.ivTeacherJoinWorkImg = Utils.castView(view, R.id.iv_teacher_join_work_img, "field 'ivTeacherJoinWorkImg'", ImageView.class);
        workImgView = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_teacher_join_idcard_before, "field 'ivTeacherJoinIdcardBefore' and method 'onViewClicked'");
        target.ivTeacherJoinIdcardBefore = Utils.castView(view, R.id.iv_teacher_join_idcard_before, "field 'ivTeacherJoinIdcardBefore'", ImageView.class);
        idcardBeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_teacher_join_idcard_after, "field 'ivTeacherJoinIdcardAfter' and method 'onViewClicked'");
        target.ivTeacherJoinIdcardAfter = Utils.castView(view, R.id.iv_teacher_join_idcard_after, "field 'ivTeacherJoinIdcardAfter'", ImageView.class);
        idcardAfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTeacherJoinXieyiSelect = Utils.findRequiredViewAsType(source, R.id.iv_teacher_join_xieyi_select, "field 'ivTeacherJoinXieyiSelect'", ImageView.class);
        target.tvTeacherJoinXieyi = Utils.findRequiredViewAsType(source, R.id.tv_teacher_join_xieyi, "field 'tvTeacherJoinXieyi'", TextView.class);
        // iv_back, bt_submit and iv_agree are looked up only for their listeners; no activity
        // field holds them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agree, "method 'onViewClicked'");
        agreeView = view;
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
        // The local copy lets the target be nulled first, so a failure partway through unbinding
        // still marks the binding as cleared.
        TeacherJoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etTeacherJoinRealName = null;
        target.etTeacherJoinJigouName = null;
        target.ivTeacherJoinWorkImg = null;
        target.ivTeacherJoinIdcardBefore = null;
        target.ivTeacherJoinIdcardAfter = null;
        target.ivTeacherJoinXieyiSelect = null;
        target.tvTeacherJoinXieyi = null;

        // Removing the listeners drops their references to the activity held through the anonymous
        // classes.
        workImgView.setOnClickListener(null);
        workImgView = null;
        idcardBeforeView.setOnClickListener(null);
        idcardBeforeView = null;
        idcardAfterView.setOnClickListener(null);
        idcardAfterView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
