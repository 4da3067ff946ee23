/*
 * Shows an image captcha and an input field, and returns what was typed together with the
 * timestamp used to fetch the image. refreshCode stamps the current time, loads the image from the
 * API's imgCode path with that time as a query value, and keeps the time for onConfirm. Tapping
 * the image reloads it and leaves the dialog open. Either button closes the dialog and then calls
 * the listener.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;

import network.ApiConfig;

/**
 * Image-captcha input shown before an SMS code is sent. The image is requested with the current
 * time; onConfirm hands back the typed code and that same time.
 */
public class InputImgCodeDialog extends Dialog implements View.OnClickListener {

    private final ImageView ivCode;
    private final EditText etCode;
    private OnCodeListener listener;
    /**
     * Stays 0 until refreshCode runs, so the owner should call it before showing the dialog, or
     * onConfirm reports time 0.
     */
    private long time;

    public InputImgCodeDialog(@NonNull Context context) {
        this(context, null);
    }

    public InputImgCodeDialog(@NonNull Context context, OnCodeListener listener) {
        super(context, R.style.TianXuanDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_input_img_code);
        ivCode = findViewById(R.id.iv_img_code);
        etCode = findViewById(R.id.et_img_code);
        ivCode.setOnClickListener(this);
        findViewById(R.id.tv_dialog_left).setOnClickListener(this);
        findViewById(R.id.tv_dialog_right).setOnClickListener(this);
    }

    /**
     * Takes the sub-interface but stores it as an OnCodeListener, so it replaces anything passed
     * to the constructor.
     */
    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void refreshCode() {
        time = System.currentTimeMillis();
        // Putting the millisecond timestamp in the query makes each refresh a different URL, and
        // the same value is later handed to onConfirm with the code.
        Glide.with(ivCode).load(ApiConfig.BASE_URL + "api/imgCode?time=" + time).into(ivCode);
    }

    public void refreshImgCode() {
        refreshCode();
    }

    public void clearInput() {
        etCode.setText("");
    }

    public void reset() {
        clearInput();
    }

    public void release() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // A tap on the image only fetches a new one; it returns early so the dialog is neither
        // dismissed nor reported.
        if (v.getId() == R.id.iv_img_code) {
            refreshCode();
            return;
        }
        dismiss();
        if (v.getId() == R.id.tv_dialog_right) {
            // The typed code is trimmed, and the time is the one from the latest refresh, matching
            // the image the user saw.
            listener.onConfirm(etCode.getText().toString().trim(), time);
        } else {
            listener.onCancel();
        }
    }

    public interface OnCodeListener {
        void onConfirm(String code, long time);

        void onCancel();
    }

    public interface OnInputListener extends OnCodeListener {
    }
}
