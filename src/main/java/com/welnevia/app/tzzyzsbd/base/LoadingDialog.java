/*
 * Builds its whole view in the constructor: a progress spinner above a white text line on a
 * rounded, translucent black card. show(msg) replaces the text and displays the dialog. Touching
 * outside does not close it; dismiss() or Back does.
 */
package com.welnevia.app.tzzyzsbd.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal loading dialog of BaseActivity and BaseFragment: a spinner above a message, built in code.
 */
class LoadingDialog extends Dialog {

    private final TextView textView;

    LoadingDialog(Context context) {
        super(context);
        // Has to run before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // This is 20dp in pixels. For example, density 3 gives 60 px padding and a 30 px corner
        // radius.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xcc (204 of 255) is 80% opaque black.
        bg.setColor(0xcc000000);
        bg.setCornerRadius(pad / 2f);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        setContentView(layout);
        // A transparent window background leaves only the rounded card visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    void show(String msg) {
        textView.setText(msg);
        show();
    }
}
