/*
 * Butter Knife binding for ZhaoshengduanziDetailActivity. The constructor looks up eight required
 * views into the activity's fields and attaches debouncing click listeners to back_button,
 * tv_close and tv_save, all of which forward to onViewClicked. unbind clears those fields,
 * detaches the three listeners, and throws if it is called a second time.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZhaoshengduanziDetailActivity_ViewBinding implements Unbinder {
    private ZhaoshengduanziDetailActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View backButtonView;
    private View closeView;
    private View saveView;

    @UiThread
    public ZhaoshengduanziDetailActivity_ViewBinding(final ZhaoshengduanziDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // view_line is looked up with findRequiredView and not cast, because the field is a plain
        // View.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The card container bound here is the view that saveScreenshot captures.
        target.layoutZhaoshengduanziDetail = Utils.findRequiredViewAsType(source, R.id.layout_zhaoshengduanzi_detail, "field 'layoutZhaoshengduanziDetail'", ConstraintLayout.class);
        target.ivZhaoshengDuanziDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_zhaosheng_duanzi_detail_img, "field 'ivZhaoshengDuanziDetailImg'", ImageView.class);
        target.ivZhaoshengDuanziDetailErweima = Utils.findRequiredViewAsType(source, R.id.iv_zhaosheng_duanzi_detail_erweima, "field 'ivZhaoshengDuanziDetailErweima'", ImageView.class);
        target.tvZhaoshengDuanziDetailHeader = Utils.findRequiredViewAsType(source, R.id.tv_zhaosheng_duanzi_detail_header, "field 'tvZhaoshengDuanziDetailHeader'", CircleImageView.class);
        target.tvZhaoshengDuanziDetailName = Utils.findRequiredViewAsType(source, R.id.tv_zhaosheng_duanzi_detail_name, "field 'tvZhaoshengDuanziDetailName'", TextView.class);
        target.tvZhaoshengDuanziDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_zhaosheng_duanzi_detail_phone, "field 'tvZhaoshengDuanziDetailPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        backButtonView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a double tap on any of these views reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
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
        ZhaoshengduanziDetailActivity target = this.target;
        // A null target means unbind has already run, so this check makes a second call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.viewLine = null;
        target.layoutZhaoshengduanziDetail = null;
        target.ivZhaoshengDuanziDetailImg = null;
        target.ivZhaoshengDuanziDetailErweima = null;
        target.tvZhaoshengDuanziDetailHeader = null;
        target.tvZhaoshengDuanziDetailName = null;
        target.tvZhaoshengDuanziDetailPhone = null;

        // Detaching each listener releases its captured reference to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
