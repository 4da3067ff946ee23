/*
 * Shows a modal dialog with a title, an optional message and left and right buttons whose taps go
 * to an OnMessageActionListener. setupView, run from onCreate, applies the stored field values to
 * the inflated layout, makes the dialog ignore back presses and outside taps, and sizes it to 80%
 * of the screen width. The fields must hold their values before onCreate runs, since the layout is
 * filled only once there.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class MessageDialog extends Dialog {
    private Context context;

    private String title;
    private String leftText;
    private String rightText;

    private int type;
    private boolean leftAlignTitle;
    private boolean showCloseIcon;
    private boolean hideLeftButton;

    /**
     * When false, the message view is removed from the layout and message is not shown.
     */
    private boolean showMessage;
    private String message;

    private MessageDialog.OnMessageActionListener listener;

    public MessageDialog(Context context, String title, String rightText, boolean hideLeftButton, boolean showMessage, String message) {
        super(context, 2131951857);
        this.context = context;
        this.title = title;
        this.hideLeftButton = hideLeftButton;
        this.rightText = rightText;
        this.showMessage = showMessage;
        this.message = message;
    }

    private void setupView() {
        View root = LayoutInflater.from(context).inflate(2131558640, null);
        TextView titleText = root.findViewById(2131363063);
        TextView leftButton = root.findViewById(2131362715);
        TextView rightButton = root.findViewById(2131362716);
        ImageView closeIcon = root.findViewById(2131362267);
        TextView messageText = root.findViewById(2131363046);
        // GONE, not INVISIBLE, so the hidden message takes no space in the layout.
        if (showMessage) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            messageText.setVisibility(View.GONE);
        }
        setContentView(root);
        if (showCloseIcon) {
            closeIcon.setVisibility(View.VISIBLE);
        }
        // Back presses and outside taps do not close the dialog; it closes through a button when a
        // listener is set, or through the close icon.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (leftAlignTitle) {
            // 3 is Gravity.LEFT.
            titleText.setGravity(3);
        }
        if (type == 1) {
            setCanceledOnTouchOutside(false);
        }
        if (hideLeftButton) {
            leftButton.setVisibility(View.GONE);
        }
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleText.setText(title);
        // No constructor takes a left label, so the layout's own text stays unless one is set.
        if (leftText != null) {
            leftButton.setText(leftText);
        }
        rightButton.setText(rightText);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the dialog stays open; with one, the
                // callback runs before dismiss.
                if (listener != null) {
                    listener.onLeftClick();
                    dismiss();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                    dismiss();
                }
            }
        });
        DisplayMetrics dmObj = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 80% of the display width in pixels, e.g. 1080 gives 1080 * 8 / 10 = 864.
        lp.width = dmObj.widthPixels * 8 / 10;
        // -2 is WRAP_CONTENT, so the height follows the content.
        lp.height = -2;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    public void setListener(MessageDialog.OnMessageActionListener listener) {
        this.listener = listener;
    }

    public interface OnMessageActionListener {
        void onLeftClick();

        void onRightClick();
    }
}
