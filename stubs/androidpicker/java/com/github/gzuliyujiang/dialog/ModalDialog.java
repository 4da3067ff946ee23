// Stand-in for AndroidPicker's com.github.gzuliyujiang.dialog.ModalDialog (library not served here):
// a bottom dialog with a header (cancel | title | ok) and a top line, built in code; ok calls onOk() and dismisses.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ModalDialog extends BottomDialog {
    protected LinearLayout headerView;
    protected TextView cancelView, titleView, okView;
    protected View topLineView;

    public ModalDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        headerView = new LinearLayout(activity);
        headerView.addView(cancelView = text("取消"));
        headerView.addView(titleView = text(""), new LinearLayout.LayoutParams(0, -2, 1));
        headerView.addView(okView = text("确定"));
        root.addView(headerView);
        root.addView(topLineView = new View(activity), -1, 1);
        topLineView.setBackgroundColor(0xFFE0E0E0);
        // Cancel only dismisses in this stub, while AndroidPicker's ModalDialog calls its
        // onCancel() hook before dismissing.
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        return root;
    }

    private TextView text(String text) {
        TextView view = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /**
     * An empty default in this stub, while AndroidPicker declares onOk() abstract.
     */
    protected void onOk() {
    }

    public View getHeaderView() {
        return headerView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getOkView() {
        return okView;
    }

    public View getTopLineView() {
        return topLineView;
    }
}
