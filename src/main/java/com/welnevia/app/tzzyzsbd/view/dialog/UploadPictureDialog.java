/*
 * Shows a centred dialog that the user cannot cancel, with a title, a body and a confirm label
 * given at construction. onCreate inflates the layout, binds the TextViews through ButterKnife,
 * sizes the window and fills in the text. Depending on contentType, part of the body may be tinted
 * red. A click on confirm dismisses the dialog and then calls the ConfirmListener. closeDialog
 * dismisses the dialog and also releases the view bindings.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welnevia.app.tzzyzsbd.R;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Objects;

public class UploadPictureDialog extends Dialog {

    private Context context;

    private String title;

    private String content;

    private String confirmText;

    /**
     * A value of 1 tints the first "1-2" in the content, and 2 tints the first "1". Any other
     * value shows the content unstyled.
     */
    private int contentType;

    /**
     * Stays null until setupViews runs, which is why closeDialog checks it.
     */
    private Unbinder unbinder;

    private ConfirmListener listener;

    @BindView(R.id.tv_upload_picture_title)
    TextView tvUploadPictureTitle;

    @BindView(R.id.tv_upload_picture_content)
    TextView tvUploadPictureContent;

    @BindView(R.id.tv_upload_picture_confirm)
    TextView tvUploadPictureConfirm;

    public UploadPictureDialog(@NonNull Context context, String title, String content, String confirmText, int contentType, ConfirmListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.contentType = contentType;
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_picture, null);
        setContentView(view);
        // With both of these off, neither the back key nor a tap outside closes the dialog. Only
        // confirm or closeDialog do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        //绑定视图
        unbinder = ButterKnife.bind(this, view);
        // requireNonNull throws a NullPointerException here if the dialog has no window.
        Window window = Objects.requireNonNull(this.getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        // WRAP_CONTENT on both sides, with CENTER gravity, sizes the window to the inflated layout
        // in the middle of the screen.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
        //设置标题
        tvUploadPictureTitle.setText(title);
        //局部设置内容文字颜色
        if (contentType == 1){
            // Example: for the content "Upload 1-2 photos", start is 7, and the span from 7 to 10
            // covers exactly "1-2".
            int start = content.indexOf("1-2");
            ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtil.getColor2(R.color.color_ff0000));
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            builder.setSpan(span, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUploadPictureContent.setText(builder);
        }else if (contentType == 2){
            // Only the first character '1' gets the colour. In "Upload 1 photo", start is 7 and
            // the span is 7 to 8.
            int start = content.indexOf("1");
            ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtil.getColor2(R.color.color_ff0000));
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            builder.setSpan(span, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUploadPictureContent.setText(builder);
        }else {
            //设置内容，动态
            tvUploadPictureContent.setText(content);
        }
        //设置确认按钮文字
        tvUploadPictureConfirm.setText(confirmText);
    }

    //关闭Dialog
    public void closeDialog() {
        // After unbind, the three bound TextViews are null, so setupViews must not touch them
        // again.
        this.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @OnClick({R.id.tv_upload_picture_confirm})
    public void onViewClicked(View view) {
        // Only the confirm id is routed here by the binding, so every other id falls through
        // without doing anything.
        switch (view.getId()) {
            case R.id.tv_upload_picture_confirm:
                // Unlike closeDialog, this dismisses without unbinding, so the views stay bound.
                // The listener runs after dismiss has been requested.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
