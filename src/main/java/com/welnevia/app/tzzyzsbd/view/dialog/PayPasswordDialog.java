/*
 * Collects a six-digit password on a non-cancelable dialog anchored to the bottom of the screen,
 * with its own keypad, and shows the amount and currency label for the chosen pay type. Digit keys
 * append to pressedDigits and the delete key removes the last digit. After each change
 * updateInputBoxes repaints six boxes, so the first n boxes show one background and the rest show
 * another. At six digits it hands the pay type and the joined digits to the PasswordListener given
 * to the constructor. bindClues must receive clues before the first show, because initView in
 * onCreate passes the stored values straight back to it. reset restarts entry and release tears
 * the dialog down.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnevia.app.tzzyzsbd.bean.CluesBean;

import java.util.LinkedList;
import java.util.Objects;

public class PayPasswordDialog extends Dialog {

    @BindView(2131362921)
    TextView tvPayPasswordMoney;
    @BindView(2131362935)
    TextView tvPayPasswordType;
    @BindView(2131363090)
    View viewPayPasswordInput1;
    @BindView(2131363091)
    View viewPayPasswordInput2;
    @BindView(2131363092)
    View viewPayPasswordInput3;
    @BindView(2131363093)
    View viewPayPasswordInput4;
    @BindView(2131363094)
    View viewPayPasswordInput5;
    @BindView(2131363095)
    View viewPayPasswordInput6;
    private Unbinder unbinder;
    private Context context;
    private PasswordListener listener;
    /**
     * Holds the digits as one-character strings in press order; the click guards keep the size
     * between 0 and 6.
     */
    private LinkedList<String> pressedDigits = new LinkedList<>();
    private CluesBean clues;
    /**
     * In bindClues, 3 selects the first amount and label and any other value selects the second.
     * The value is passed unchanged to onPasswordComplete; 3 is also the code PayDialog reports
     * when its first option is checked.
     */
    private int payType;

    public PayPasswordDialog(@NonNull Context context, PasswordListener listener) {
        super(context, 2131951921);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558527, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = (WindowManager.LayoutParams.MATCH_PARENT);
        lp.height = (WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        // Redraws with the stored clues and pay type. The views are bound by now, so the clues
        // must not be null, because bindClues reads their amounts.
        bindClues(clues, payType);
    }

    /**
     * Repaints all six boxes from the digit count alone. The first n boxes get one background and
     * boxes n+1 to 6 get the other. For example, after pressing 4, 7 and 1 the count is 3, so
     * boxes 1 to 3 take the first background and 4 to 6 take the second. The count stays within 0
     * to 6, so one branch always matches.
     */
    private void updateInputBoxes() {
        int digitIndex = pressedDigits.size();
        // At six, every box takes the pressed background and the listener receives the digits
        // joined in order, so 1,2,3,4,5,6 gives "123456". The list is not cleared here. Further
        // digit keys are ignored until a reset, and deleting and re-entering a sixth digit calls
        // the listener again.
        if (digitIndex == 6) {
            viewPayPasswordInput1.setBackgroundResource(2131230850);
            viewPayPasswordInput2.setBackgroundResource(2131230850);
            viewPayPasswordInput3.setBackgroundResource(2131230850);
            viewPayPasswordInput4.setBackgroundResource(2131230850);
            viewPayPasswordInput5.setBackgroundResource(2131230850);
            viewPayPasswordInput6.setBackgroundResource(2131230850);
            if (listener != null) {
                StringBuilder inputStr = new StringBuilder();
                for (String pressedDigit : pressedDigits) {
                    inputStr.append(pressedDigit);
                }
                listener.onPasswordComplete(payType, inputStr.toString());
            }
        } else if (digitIndex == 5) {
            viewPayPasswordInput1.setBackgroundResource(2131230850);
            viewPayPasswordInput2.setBackgroundResource(2131230850);
            viewPayPasswordInput3.setBackgroundResource(2131230850);
            viewPayPasswordInput4.setBackgroundResource(2131230850);
            viewPayPasswordInput5.setBackgroundResource(2131230850);
            viewPayPasswordInput6.setBackgroundResource(2131230851);
        } else if (digitIndex == 4) {
            viewPayPasswordInput1.setBackgroundResource(2131230850);
            viewPayPasswordInput2.setBackgroundResource(2131230850);
            viewPayPasswordInput3.setBackgroundResource(2131230850);
            viewPayPasswordInput4.setBackgroundResource(2131230850);
            viewPayPasswordInput5.setBackgroundResource(2131230851);
            viewPayPasswordInput6.setBackgroundResource(2131230851);
        } else if (digitIndex == 3) {
            viewPayPasswordInput1.setBackgroundResource(2131230850);
            viewPayPasswordInput2.setBackgroundResource(2131230850);
            viewPayPasswordInput3.setBackgroundResource(2131230850);
            viewPayPasswordInput4.setBackgroundResource(2131230851);
            viewPayPasswordInput5.setBackgroundResource(2131230851);
            viewPayPasswordInput6.setBackgroundResource(2131230851);
        } else if (digitIndex == 2) {
            viewPayPasswordInput1.setBackgroundResource(2131230850);
            viewPayPasswordInput2.setBackgroundResource(2131230850);
            viewPayPasswordInput3.setBackgroundResource(2131230851);
            viewPayPasswordInput4.setBackgroundResource(2131230851);
            viewPayPasswordInput5.setBackgroundResource(2131230851);
            viewPayPasswordInput6.setBackgroundResource(2131230851);
        } else if (digitIndex == 1) {
            viewPayPasswordInput1.setBackgroundResource(2131230850);
            viewPayPasswordInput2.setBackgroundResource(2131230851);
            viewPayPasswordInput3.setBackgroundResource(2131230851);
            viewPayPasswordInput4.setBackgroundResource(2131230851);
            viewPayPasswordInput5.setBackgroundResource(2131230851);
            viewPayPasswordInput6.setBackgroundResource(2131230851);
        } else if (digitIndex == 0) {
            viewPayPasswordInput1.setBackgroundResource(2131230851);
            viewPayPasswordInput2.setBackgroundResource(2131230851);
            viewPayPasswordInput3.setBackgroundResource(2131230851);
            viewPayPasswordInput4.setBackgroundResource(2131230851);
            viewPayPasswordInput5.setBackgroundResource(2131230851);
            viewPayPasswordInput6.setBackgroundResource(2131230851);
        }
    }

    /**
     * Clears the digits and gives all six boxes the unpressed background, but only while the views
     * are bound. Before onCreate or after release it does nothing, and any digits stay in place.
     */
    public void reset() {
        if (viewPayPasswordInput1 != null) {
            pressedDigits.clear();
            viewPayPasswordInput1.setBackgroundResource(2131230851);
            viewPayPasswordInput2.setBackgroundResource(2131230851);
            viewPayPasswordInput3.setBackgroundResource(2131230851);
            viewPayPasswordInput4.setBackgroundResource(2131230851);
            viewPayPasswordInput5.setBackgroundResource(2131230851);
            viewPayPasswordInput6.setBackgroundResource(2131230851);
        }
    }


    /**
     * Dismisses and then unbinds, which nulls the bound views, so reset and bindClues no longer
     * touch the views afterwards. The binding throws IllegalStateException if it is unbound twice,
     * so release should run once per onCreate.
     */
    public void release() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Always stores both values but draws only while the views are bound. For pay type 3 it shows
     * getBeanNum with the label "招生豆"; otherwise it shows getPointNum with "金币". Each text gets
     * its own trailing icon, sized to the icon's minimum bounds so setCompoundDrawables can
     * display it.
     */
    public void bindClues(CluesBean clues, int payType) {
        this.clues = clues;
        this.payType = payType;
        if (tvPayPasswordMoney != null) {
            if (this.payType == 3) {
                tvPayPasswordMoney.setText(clues.getBeanNum());
                tvPayPasswordType.setText("招生豆");
                Drawable zsbdImg = ResourceUtil.getResources2().getDrawable(2131689613);
                zsbdImg.setBounds(0, 0, zsbdImg.getMinimumWidth(), zsbdImg.getMinimumHeight());
                tvPayPasswordMoney.setCompoundDrawables(null, null, zsbdImg, null);
                Drawable youZsbdImg = ResourceUtil.getResources2().getDrawable(2131689614);
                youZsbdImg.setBounds(0, 0, youZsbdImg.getMinimumWidth(), youZsbdImg.getMinimumHeight());
                tvPayPasswordType.setCompoundDrawables(null, null, youZsbdImg, null);
            } else {
                tvPayPasswordMoney.setText(clues.getPointNum());
                tvPayPasswordType.setText("金币");
                Drawable goldImg = ResourceUtil.getResources2().getDrawable(2131689615);
                goldImg.setBounds(0, 0, goldImg.getMinimumWidth(), goldImg.getMinimumHeight());
                tvPayPasswordMoney.setCompoundDrawables(null, null, goldImg, null);
                Drawable youGoldImg = ResourceUtil.getResources2().getDrawable(2131689616);
                youGoldImg.setBounds(0, 0, youGoldImg.getMinimumWidth(), youGoldImg.getMinimumHeight());
                tvPayPasswordType.setCompoundDrawables(null, null, youGoldImg, null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({2131362245, 2131362933, 2131362929, 2131362930,
            2131362931, 2131362926, 2131362927, 2131362928,
            2131362923, 2131362924, 2131362925, 2131362922})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close key dismisses, clears the digits and repaints, so the boxes start empty
            // when the dialog is shown again; the views stay bound.
            case 2131362245:
                dismiss();
                pressedDigits.clear();
                updateInputBoxes();
                break;
            case 2131362923:
                // Each digit key appends only while fewer than six digits are held, so a seventh
                // press is ignored and the listener is not called again on it.
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("1");
                    updateInputBoxes();
                }
                break;
            case 2131362924:
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("2");
                    updateInputBoxes();
                }
                break;
            case 2131362925:
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("3");
                    updateInputBoxes();
                }
                break;
            case 2131362926:
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("4");
                    updateInputBoxes();
                }
                break;
            case 2131362927:
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("5");
                    updateInputBoxes();
                }
                break;
            case 2131362928:
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("6");
                    updateInputBoxes();
                }
                break;
            case 2131362929:
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("7");
                    updateInputBoxes();
                }
                break;
            case 2131362930:
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("8");
                    updateInputBoxes();
                }
                break;
            case 2131362931:
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("9");
                    updateInputBoxes();
                }
                break;
            case 2131362922:
                if (pressedDigits.size() < 6) {
                    pressedDigits.add("0");
                    updateInputBoxes();
                }
                break;
            case 2131362933:
                // Delete removes the newest digit and repaints; on an empty list it does nothing,
                // so the index never goes below zero.
                if (pressedDigits.size() > 0) {
                    pressedDigits.remove(pressedDigits.size() - 1);
                    updateInputBoxes();
                }
                break;
        }
    }

    /**
     * Receives the pay type last given to bindClues together with the six-digit string.
     */
    public interface PasswordListener {
        void onPasswordComplete(int payType, String password);
    }


}
