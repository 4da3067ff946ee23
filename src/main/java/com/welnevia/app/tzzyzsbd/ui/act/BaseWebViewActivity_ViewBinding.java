/*
 * Binds the BaseWebViewActivity views by id, forwards back_view clicks to onViewClicked, and
 * clears those references again in unbind. Because unbind leaves the fields null while WebView
 * callbacks can still arrive, the activity tests them for null.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
    private BaseWebViewActivity target;

    private View backView;

    @UiThread
    public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'headTitle'", TextView.class);
        target.webProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar,"field 'webProgressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view,"field 'webView'", WebView.class);
        target.noImage= Utils.findRequiredViewAsType(source, R.id.iv_no_data,"field 'noImage'", ImageView.class);
        target.noTips = Utils.findRequiredViewAsType(source, R.id.tv_no_data,"field 'noTips'", TextView.class);
        target.noLiner = Utils.findRequiredViewAsType(source, R.id.ll_no_data,"field 'noLiner'", LinearLayout.class);


        // The description string names the target method only for the error message thrown if
        // back_view is missing.
        view = Utils.findRequiredView(source,R.id.back_view, "method 'onViewClicked'");
        backView = view;
        // Debounced, so a second click that arrives before the first is processed is dropped; the
        // clicked View is not passed on, since onViewClicked takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseWebViewActivity target = this.target;
        // Throws on a second call, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on, the WebView and no-data views are null in the activity.
        target.headTitle = null;
        target.webProgressBar = null;
        target.webView = null;
        target.noImage= null;
        target.noTips = null;
        target.noLiner = null;


        // Detaches the listener so a late click cannot reach the cleared activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
