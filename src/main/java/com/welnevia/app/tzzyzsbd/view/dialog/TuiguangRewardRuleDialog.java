/*
 * Shows a dialog from a fixed layout, sized to its content and centered, that back presses and
 * outside touches cannot dismiss; the only way out wired here is a click on one bound view, which
 * dismisses it.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

public class TuiguangRewardRuleDialog extends Dialog {

    private Context context;
    private RewardRuleListener listener;

    public TuiguangRewardRuleDialog(@NonNull Context context, RewardRuleListener listener) {
        super(context, 2131951921);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558528, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding attaches the @OnClick handler below; without it the non-cancelable dialog would
        // have no way to close.
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = (WindowManager.LayoutParams.WRAP_CONTENT);
        lp.height = (WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick(2131361937)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131361937:
                dismiss();
                break;
        }
    }


    public interface RewardRuleListener {

    }


}
