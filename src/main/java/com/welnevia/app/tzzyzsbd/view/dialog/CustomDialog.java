/*
 * Shows a message with a confirm button, plus an optional cancel button and an optional title, and
 * reports the tap to a ConfirmListener. Touching outside the dialog does not close it, but the
 * back key is not blocked. Closing with the back key dismisses the dialog without calling either
 * listener method. The release, dismissDialog and dismissAndUnbind methods are three names for the
 * same dismiss.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welnevia.app.tzzyzsbd.R;

/**
 * Message dialog with a confirm button, an optional cancel button and an optional title. Either
 * button closes it before calling the listener.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    private final ConfirmListener listener;

    public CustomDialog(@NonNull Context context, String content, String cancelText, boolean showCancel,
                        String confirmText, ConfirmListener listener) {
        // The short form never shows a title and passes an empty one.
        this(context, content, cancelText, showCancel, confirmText, false, "", listener);
    }

    public CustomDialog(@NonNull Context context, String content, String cancelText, boolean showCancel,
                        String confirmText, boolean showTitle, String title, ConfirmListener listener) {
        super(context, R.style.TianXuanDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_custom);
        // Only outside touches are blocked; the back key can still close the dialog, and then
        // neither onConfirm nor onCancel runs.
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvCancel = findViewById(R.id.tv_dialog_left);
        TextView tvConfirm = findViewById(R.id.tv_dialog_right);
        tvTitle.setText(title);
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(content);
        // An empty or null cancelText keeps the label already in the layout instead of blanking
        // it.
        if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvConfirm.setText(confirmText);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes before calling back, and any view other than the right button counts as cancel.
        dismiss();
        if (v.getId() == R.id.tv_dialog_right) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    public void release() {
        dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void dismissAndUnbind() {
        dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Adds no methods; it lets callers use this name wherever a ConfirmListener is expected.
     */
    public interface OnDialogClickListener extends ConfirmListener {
    }
}
