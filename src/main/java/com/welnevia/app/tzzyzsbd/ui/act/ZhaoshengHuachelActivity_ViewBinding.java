/*
 * Connects ZhaoshengHuachelActivity to its layout. The constructor looks up each view by id, casts
 * it, and stores it in the activity's package-visible fields. It also attaches a debouncing click
 * listener to the five clickable views, and each listener forwards to onViewClicked. The clickable
 * views are kept in fields so that unbind can detach their listeners before nulling everything.
 * Views are usable only after the constructor runs, and unbind may succeed only once.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.welnevia.app.tzzyzsbd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhaoshengHuachelActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a later unbind call uses that null to
     * throw.
     */
    private ZhaoshengHuachelActivity target;

    /**
     * These five references exist only so that unbind can remove their click listeners.
     */
    private View createClickView;
    private View saveClickView;
    private View shareClickView;
    private View shareWxpyClickView;
    private View backClickView;

    @UiThread
    public ZhaoshengHuachelActivity_ViewBinding(ZhaoshengHuachelActivity activity, View view) {
        target = activity;

        // Reused for each clickable view, so the same reference both fills the field and receives
        // the listener.
        View view1;
        activity.layoutZhaoshenghaibaoDetail = Utils.findRequiredViewAsType(view,
                R.id.layout_zhaoshenghaibao_detail, "field 'layoutZhaoshenghaibaoDetail'", ConstraintLayout.class);
        activity.ivZhaoshenghaibaoDetailErweima = Utils.findRequiredViewAsType(view,
                R.id.iv_zhaoshenghaibao_detail_erweima, "field 'ivZhaoshenghaibaoDetailErweima'", ImageView.class);
        activity.etZhaoshenghaibaoDetailName = Utils.findRequiredViewAsType(view,
                R.id.et_zhaoshenghaibao_detail_name, "field 'etZhaoshenghaibaoDetailName'", EditText.class);
        activity.etZhaoshenghaibaoDetailPhone = Utils.findRequiredViewAsType(view,
                R.id.et_zhaoshenghaibao_detail_phone, "field 'etZhaoshenghaibaoDetailPhone'", EditText.class);
        view1 = Utils.findRequiredView(view, R.id.tv_zhaoshenghaibao_detail_create,
                "field 'tvZhaoshenghaibaoDetailCreate' and method 'onViewClicked'");
        activity.tvZhaoshenghaibaoDetailCreate = Utils.castView(view1,
                R.id.tv_zhaoshenghaibao_detail_create, "field 'tvZhaoshenghaibaoDetailCreate'", TextView.class);
        createClickView = view1;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, which keeps a double tap from running onViewClicked twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view1 = Utils.findRequiredView(view, R.id.tv_zhaoshenghaibao_detail_save,
                "field 'tvZhaoshenghaibaoDetailSave' and method 'onViewClicked'");
        activity.tvZhaoshenghaibaoDetailSave = Utils.castView(view1,
                R.id.tv_zhaoshenghaibao_detail_save, "field 'tvZhaoshenghaibaoDetailSave'", TextView.class);
        saveClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.tv_zhaoshenghaibao_detail_share,
                "field 'tvZhaoshenghaibaoDetailShare' and method 'onViewClicked'");
        activity.tvZhaoshenghaibaoDetailShare = Utils.castView(view1,
                R.id.tv_zhaoshenghaibao_detail_share, "field 'tvZhaoshenghaibaoDetailShare'", TextView.class);
        shareClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.tv_zhaoshenghaibao_detail_share_wxpy,
                "field 'tvZhaoshenghaibaoDetailShareWxpy' and method 'onViewClicked'");
        activity.tvZhaoshenghaibaoDetailShareWxpy = Utils.castView(view1,
                R.id.tv_zhaoshenghaibao_detail_share_wxpy, "field 'tvZhaoshenghaibaoDetailShareWxpy'", TextView.class);
        shareWxpyClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.ivTikuma = Utils.findRequiredViewAsType(view, R.id.iv_tikuma, "field 'ivTikuma'", ImageView.class);
        // The back button has no activity field; it is bound only for its click, so unbind clears
        // just its listener.
        view1 = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhaoshengHuachelActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            activity.layoutZhaoshenghaibaoDetail = null;
            activity.ivZhaoshenghaibaoDetailErweima = null;
            activity.etZhaoshenghaibaoDetailName = null;
            activity.etZhaoshenghaibaoDetailPhone = null;
            activity.tvZhaoshenghaibaoDetailCreate = null;
            activity.tvTitle = null;
            activity.tvZhaoshenghaibaoDetailSave = null;
            activity.tvZhaoshenghaibaoDetailShare = null;
            activity.tvZhaoshenghaibaoDetailShareWxpy = null;
            activity.ivTikuma = null;
            // Removing each listener stops a view that outlives the binding from calling
            // onViewClicked on the activity.
            createClickView.setOnClickListener(null);
            createClickView = null;
            saveClickView.setOnClickListener(null);
            saveClickView = null;
            shareClickView.setOnClickListener(null);
            shareClickView = null;
            shareWxpyClickView.setOnClickListener(null);
            shareWxpyClickView = null;
            backClickView.setOnClickListener(null);
            backClickView = null;
        }
    }
}
