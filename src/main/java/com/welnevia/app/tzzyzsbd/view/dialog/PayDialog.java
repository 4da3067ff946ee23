/*
 * Shows a dialog anchored to the bottom of the screen with an avatar, a name and a label taken
 * from a CluesBean, plus two mutually exclusive CheckedTextView options and an amount line whose
 * value and trailing icon follow the checked option. The caller constructs it, may call bindClues
 * before or after show, and registers a PayTypeListener. Dialog.onCreate runs initView, which
 * inflates the layout, binds the views through ButterKnife and redraws any clues stored earlier.
 * Clicks reach onViewClicked, which swaps the option, dismisses the dialog, or reports 3 or 4 to
 * the listener. close dismisses the dialog and then releases the view bindings.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.bean.CluesBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class PayDialog extends Dialog {

    @BindView(2131361967)
    CheckedTextView tvCheck1;
    @BindView(2131361968)
    CheckedTextView tvCheck2;
    @BindView(2131362238)
    CircleImageView ivMainMeHeader;
    @BindView(2131362881)
    TextView tvMainMeName;
    @BindView(2131362880)
    TextView tvMainMeLabel;
    @BindView(2131362901)
    TextView tvMoney;
    /**
     * Holds the ButterKnife binding so close can clear the bound fields and click listeners; it
     * stays null until onCreate has run.
     */
    private Unbinder unbinder;
    private Context context;
    private PayTypeListener listener;
    /**
     * Last clues passed to bindClues, kept so initView can draw them once the views exist and so
     * the option clicks can read either amount.
     */
    private CluesBean clues;

    public PayDialog(Context context) {
        super(context, 2131951857);
        this.context = context;
    }

    /**
     * Runs from onCreate, so once on first show. MATCH_PARENT width, WRAP_CONTENT height and
     * BOTTOM gravity stretch the window across the bottom edge, and back presses or outside
     * touches dismiss it.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558659, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = (WindowManager.LayoutParams.MATCH_PARENT);
        lp.height = (WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        // Covers bindClues having run before show, when the views were still null and only the
        // clues were stored.
        if (clues != null) {
            bindClues(clues);
        }
    }

    /**
     * Dismisses before unbinding. Afterwards the bound fields are null, so a later bindClues only
     * stores its clues. The binding's unbind throws IllegalStateException on a second call, so
     * close should run once per onCreate.
     */
    public void close() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Always stores the clues but draws them only while tvCheck1 is bound, that is between
     * onCreate and close. Drawing resets the choice to the first option and its amount. The label
     * joins city and zone with no gap and puts subject after a separator: city "A", zone "B" and
     * subject "C" give "AB  |  C".
     */
    public void bindClues(CluesBean clues) {
        this.clues = clues;
        if (tvCheck1 != null) {
            tvCheck1.setChecked(true);
            tvCheck2.setChecked(false);
            Drawable zsbdImg = ResourceUtil.getResources2().getDrawable(2131689725);
            // setCompoundDrawables shows a drawable only within its bounds, so the bounds are set
            // to the drawable's minimum size first.
            zsbdImg.setBounds(0, 0, zsbdImg.getMinimumWidth(), zsbdImg.getMinimumHeight());
            tvMoney.setCompoundDrawables(null, null, zsbdImg, null);
            tvMoney.setText(this.clues.getBeanNum());
            // Loads the avatar centre-cropped, showing one image while it loads and another if the
            // load fails.
            Glide.with(context)
                    .load(this.clues.getAvatar())
                    .placeholder(2131689617)
                    .error(2131689544)
                    .centerCrop()
                    .into(ivMainMeHeader);
            tvMainMeName.setText(this.clues.getName());
            String city = this.clues.getCity();
            String zone = this.clues.getZone();
            String subject = this.clues.getSubject();
            tvMainMeLabel.setText(city + zone + "  |  " + subject);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({2131362585, 2131362783, 2131362592, 2131362920})
    public void onViewClicked(View view) {
        // The four ids are told apart by getId; each must match a view that the binding wired to
        // this method.
        switch (view.getId()) {
            case 2131362920:
                if (listener != null) {
                    // Reports 3 when the first option is checked and 4 otherwise; the dialog stays
                    // open, so closing it is left to the listener or the user.
                    listener.onPayTypeChosen(tvCheck1.isChecked() ? 3 : 4);
                }

                break;
            case 2131362783:
                // Only dismisses, so the bindings and the current choice survive a later show.
                dismiss();
                break;
            case 2131362592:
                // Repeats the first-option drawing from bindClues. Both check states are set on
                // every option click, which keeps the two options mutually exclusive.
                tvCheck1.setChecked(true);
                tvCheck2.setChecked(false);
                Drawable zsbdImg = ResourceUtil.getResources2().getDrawable(2131689725);
                zsbdImg.setBounds(0, 0, zsbdImg.getMinimumWidth(), zsbdImg.getMinimumHeight());
                tvMoney.setCompoundDrawables(null, null, zsbdImg, null);
                tvMoney.setText(clues.getBeanNum());
                break;
            case 2131362585:
                // Selects the second option and shows the second amount with its own icon.
                tvCheck1.setChecked(false);
                tvCheck2.setChecked(true);
                Drawable pointImg = ResourceUtil.getResources2().getDrawable(2131689677);
                pointImg.setBounds(0, 0, pointImg.getMinimumWidth(), pointImg.getMinimumHeight());
                tvMoney.setCompoundDrawables(null, null, pointImg, null);
                tvMoney.setText(clues.getPointNum());
                break;
        }
    }

    /**
     * May be set at any time; with a null listener the pay click does nothing.
     */
    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    public interface PayTypeListener {
        void onPayTypeChosen(int type);
    }


}
