/*
 * Shows a non-cancelable consent dialog whose message text carries two tappable links to the
 * agreement and policy pages. The constructor builds the message, attaches one ClickableSpan per
 * link through addLink, and wires both buttons to onClick. Each link opens BaseWebViewActivity
 * with "url" and "title" extras. Each button tap closes the dialog and then reports the choice to
 * the DialogListener, which the owner must set before any button can be tapped.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.ui.act.BaseWebViewActivity;

/**
 * First-launch consent to the user agreement and privacy policy. Not cancelable: only the two
 * buttons close it.
 */
public class AgreeDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only through setDialogListener; onClick calls it without a null check, so it has to be
     * set before the dialog is shown.
     */
    private DialogListener dialogListener;

    public AgreeDialog(@NonNull Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_agreement);
        setCancelable(false);
        // Both link labels must appear verbatim in this text, because addLink finds them by string
        // search.
        SpannableStringBuilder builder = new SpannableStringBuilder("感谢您使用招生宝典！我们非常重视您的个人信息和隐私保护。"
                + "使用前请仔细阅读《用户协议》和《隐私政策》，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述协议。");
        // The third argument goes to the web page as its address and the fourth as its title
        // extra.
        addLink(builder, "《用户协议》", "https://cdn.example/agreement.html", "用户协议");
        addLink(builder, "《隐私政策》", "https://docs.example/privacy.html", "隐私政策");
        TextView tvMessage = findViewById(R.id.tv_agree_message);
        tvMessage.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would do nothing.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.btn_disagree).setOnClickListener(this);
    }

    /**
     * Links only the first occurrence of text; the span covers [start, start + length), for
     * example start 40 and a 6-character label give 40 to 46.
     */
    private void addLink(SpannableStringBuilder builder, String text, final String url, final String title) {
        int start = builder.toString().indexOf(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each tap starts a new BaseWebViewActivity from the dialog's context; the dialog
                // itself stays open.
                getContext().startActivity(new Intent(getContext(), BaseWebViewActivity.class)
                        .putExtra("url", url).putExtra("title", title));
            }
        }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the callback runs with the dialog already closed and may safely
        // start another screen or exit.
        dismiss();
        if (v.getId() == R.id.btn_agree) {
            dialogListener.onAgree();
        } else {
            dialogListener.onDisagree();
        }
    }

    public interface DialogListener {
        void onAgree();

        void onDisagree();
    }
}
