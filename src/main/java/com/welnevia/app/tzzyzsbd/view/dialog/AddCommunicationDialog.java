/*
 * A bottom-anchored dialog for logging one communication about a clue. It shows the clue's avatar,
 * name, location, subject and creation time, and collects three inputs: a trade type from a radio
 * group, a three-level rating picked by tapping rows, and free text with a live character counter.
 * setClues has to be called before the dialog is first shown, because onCreate runs initView,
 * which ends in fillClueInfo reading that clue. Taps on the rating rows, the time field and the
 * two buttons all go through onViewClicked. Choosing a time and final confirmation are passed to
 * the CommunicationCallback; the host can then read values back through the getters and push a
 * chosen time in through setSelectTime.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.CluesBean;
import com.welnevia.app.tzzyzsbd.bean.SelectTimeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import toast.ToastUtils;

public class AddCommunicationDialog extends Dialog {

    /**
     * Each bound view field is filled by ButterKnife.bind in initView and set back to null by the
     * binding's unbind, so these fields are usable only between those two calls. setSelectTime and
     * fillClueInfo test a bound field for null before touching the views.
     */
    @BindView(R.id.iv_add_communication_header)
    CircleImageView ivAddCommunicationHeader;
    @BindView(R.id.tv_add_communication_name)
    TextView tvAddCommunicationName;
    @BindView(R.id.tv_add_communication_subject)
    TextView tvAddCommunicationSubject;
    @BindView(R.id.tv_add_communication_address)
    TextView tvAddCommunicationAddress;
    @BindView(R.id.tv_add_communication_time)
    TextView tvAddCommunicationTime;
    @BindView(R.id.rg_add_communication_trade)
    RadioGroup rgAddCommunicationTrade;
    /**
     * The three RelativeLayout rows (high, middle, low) are the click targets for the rating. The
     * badge, label, tip and select icon inside each row are recoloured by updateThinkLevelStyle.
     */
    @BindView(R.id.rl_add_communication_think_number_high)
    RelativeLayout rlAddCommunicationThinkNumberHigh;
    @BindView(R.id.tv_add_communication_think_number_high)
    TextView tvAddCommunicationThinkNumberHigh;
    @BindView(R.id.tv_add_communication_think_high)
    TextView tvAddCommunicationThinkHigh;
    @BindView(R.id.tv_add_communication_think_high_tip)
    TextView tvAddCommunicationThinkHighTip;
    @BindView(R.id.iv_add_communication_think_high_select)
    ImageView ivAddCommunicationThinkHighSelect;
    @BindView(R.id.rl_add_communication_think_number_middle)
    RelativeLayout rlAddCommunicationThinkNumberMiddle;
    @BindView(R.id.tv_add_communication_think_number_middle)
    TextView tvAddCommunicationThinkNumberMiddle;
    @BindView(R.id.tv_add_communication_think_middle)
    TextView tvAddCommunicationThinkMiddle;
    @BindView(R.id.tv_add_communication_think_middle_tip)
    TextView tvAddCommunicationThinkMiddleTip;
    @BindView(R.id.iv_add_communication_think_middle_select)
    ImageView ivAddCommunicationThinkMiddleSelect;
    @BindView(R.id.rl_add_communication_think_number_low)
    RelativeLayout rlAddCommunicationThinkNumberLow;
    @BindView(R.id.tv_add_communication_think_number_low)
    TextView tvAddCommunicationThinkNumberLow;
    @BindView(R.id.tv_add_communication_think_low)
    TextView tvAddCommunicationThinkLow;
    @BindView(R.id.tv_add_communication_think_low_tip)
    TextView tvAddCommunicationThinkLowTip;
    @BindView(R.id.iv_add_communication_think_low_select)
    ImageView ivAddCommunicationThinkLowSelect;
    @BindView(R.id.et_add_communication_current)
    EditText etAddCommunicationCurrent;
    @BindView(R.id.tv_add_communication_current_num)
    TextView tvAddCommunicationCurrentNum;
    @BindView(R.id.tv_add_communication_select_time)
    TextView tvAddCommunicationSelectTime;

    /**
     * Used only to inflate the layout in initView.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * May be null; every use in onViewClicked is null-checked, so a null callback turns time
     * picking and confirming into no-ops.
     */
    private CommunicationCallback callback;
    /**
     * Must be set before onCreate, since fillClueInfo dereferences it once the header view is
     * bound.
     */
    private CluesBean clues;
    /**
     * Holds 1 to 4 to mirror the checked trade radio button. It stays 0 until initView checks
     * button 2, which fires the listener and sets it to 2.
     */
    private int tradeType;
    /**
     * 0 means no rating chosen yet; btn_confirm refuses to proceed while it is 0.
     */
    private int thinkLevel;// high = 1 ,middle = 2,low = 3

    /**
     * Only stores the arguments; no views exist until onCreate inflates them, so every bound field
     * is null before the dialog is first shown.
     */
    public AddCommunicationDialog(@NonNull Context context, CommunicationCallback callback) {
        super(context, R.style.TianXuanDialog);
        this.context = context;
        this.callback = callback;
    }

    /**
     * Order matters here: content view, then binding, then window sizing. The radio listener is
     * registered before the default check so that the default reaches tradeType, and clue data is
     * filled in last because it needs the bound views.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_communication, null);
        setContentView(view);
        // Neither the back key nor a touch outside closes the dialog, so it closes only through
        // btn_dismiss or a call from the host.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        unbinder = ButterKnife.bind(this, view);

        Window window = this.getWindow();
        // Throws NullPointerException if the dialog has no window, rather than failing later at
        // getAttributes.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 80% of the screen height, truncated to an int; for example, a 2340 px screen
        // gives 1872.
        layoutParams.height = (int) (AppUtils.getScreenHeight() * 0.8);
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);

        // Maps each radio id to a trade number from 1 to 4; an id not in the switch leaves
        // tradeType unchanged.
        rgAddCommunicationTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_add_communication_trade_1:
                        tradeType = 1;
                        break;

                    case R.id.rb_add_communication_trade_2:
                        tradeType = 2;
                        break;

                    case R.id.rb_add_communication_trade_3:
                        tradeType = 3;
                        break;

                    case R.id.rb_add_communication_trade_4:
                        tradeType = 4;
                        break;
                }

            }
        });
        // Because the listener is already attached, this default check also sets tradeType to 2.
        rgAddCommunicationTrade.check(R.id.rb_add_communication_trade_2);

        etAddCommunicationCurrent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200; for example, 37 characters display as
                // "37/200" and an emptied field as "0/200".
                tvAddCommunicationCurrentNum.setText(s.length() + "/200");
            }
        });

        // Relies on setClues having been called, since the header view is bound at this point and
        // the null guard will pass.
        fillClueInfo();
    }

    /**
     * Restyles all three rating rows from thinkLevel. The chosen row gets solid_color_2 behind it,
     * a solid_color_4 badge, white text and the select_3 icon. The other two rows get a
     * transparent background, a solid_color_5 badge, account_color_2 and prompt_color text, and
     * the select_4 icon. For any value other than 1, 2 or 3, including 0, all three rows get the
     * unselected style, so at most one row is highlighted.
     */
    private void updateThinkLevelStyle() {
        if (thinkLevel == 1) {
            rlAddCommunicationThinkNumberHigh.setBackgroundResource(R.drawable.shape_rectangle_solid_color_2);
            tvAddCommunicationThinkNumberHigh.setBackgroundResource(R.drawable.shape_rectangle_solid_color_4);
            tvAddCommunicationThinkNumberHigh.setTextColor(ResourceUtil.getColor2(R.color.white));
            tvAddCommunicationThinkHigh.setTextColor(ResourceUtil.getColor2(R.color.white));
            tvAddCommunicationThinkHighTip.setTextColor(ResourceUtil.getColor2(R.color.white));
            ivAddCommunicationThinkHighSelect.setImageResource(R.mipmap.icon_public_select_3);

            rlAddCommunicationThinkNumberMiddle.setBackgroundColor(Color.TRANSPARENT);
            tvAddCommunicationThinkNumberMiddle.setBackgroundResource(R.drawable.shape_rectangle_solid_color_5);
            tvAddCommunicationThinkNumberMiddle.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            tvAddCommunicationThinkMiddle.setTextColor(ResourceUtil.getColor2(R.color.prompt_color));
            tvAddCommunicationThinkMiddleTip.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            ivAddCommunicationThinkMiddleSelect.setImageResource(R.mipmap.icon_public_select_4);

            rlAddCommunicationThinkNumberLow.setBackgroundColor(Color.TRANSPARENT);
            tvAddCommunicationThinkNumberLow.setBackgroundResource(R.drawable.shape_rectangle_solid_color_5);
            tvAddCommunicationThinkNumberLow.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            tvAddCommunicationThinkLow.setTextColor(ResourceUtil.getColor2(R.color.prompt_color));
            tvAddCommunicationThinkLowTip.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            ivAddCommunicationThinkLowSelect.setImageResource(R.mipmap.icon_public_select_4);
        } else if (thinkLevel == 2) {
            rlAddCommunicationThinkNumberMiddle.setBackgroundResource(R.drawable.shape_rectangle_solid_color_2);
            tvAddCommunicationThinkNumberMiddle.setBackgroundResource(R.drawable.shape_rectangle_solid_color_4);
            tvAddCommunicationThinkNumberMiddle.setTextColor(ResourceUtil.getColor2(R.color.white));
            tvAddCommunicationThinkMiddle.setTextColor(ResourceUtil.getColor2(R.color.white));
            tvAddCommunicationThinkMiddleTip.setTextColor(ResourceUtil.getColor2(R.color.white));
            ivAddCommunicationThinkMiddleSelect.setImageResource(R.mipmap.icon_public_select_3);

            rlAddCommunicationThinkNumberHigh.setBackgroundColor(Color.TRANSPARENT);
            tvAddCommunicationThinkNumberHigh.setBackgroundResource(R.drawable.shape_rectangle_solid_color_5);
            tvAddCommunicationThinkNumberHigh.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            tvAddCommunicationThinkHigh.setTextColor(ResourceUtil.getColor2(R.color.prompt_color));
            tvAddCommunicationThinkHighTip.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            ivAddCommunicationThinkHighSelect.setImageResource(R.mipmap.icon_public_select_4);

            rlAddCommunicationThinkNumberLow.setBackgroundColor(Color.TRANSPARENT);
            tvAddCommunicationThinkNumberLow.setBackgroundResource(R.drawable.shape_rectangle_solid_color_5);
            tvAddCommunicationThinkNumberLow.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            tvAddCommunicationThinkLow.setTextColor(ResourceUtil.getColor2(R.color.prompt_color));
            tvAddCommunicationThinkLowTip.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            ivAddCommunicationThinkLowSelect.setImageResource(R.mipmap.icon_public_select_4);
        } else if (thinkLevel == 3) {
            rlAddCommunicationThinkNumberLow.setBackgroundResource(R.drawable.shape_rectangle_solid_color_2);
            tvAddCommunicationThinkNumberLow.setBackgroundResource(R.drawable.shape_rectangle_solid_color_4);
            tvAddCommunicationThinkNumberLow.setTextColor(ResourceUtil.getColor2(R.color.white));
            tvAddCommunicationThinkLow.setTextColor(ResourceUtil.getColor2(R.color.white));
            tvAddCommunicationThinkLowTip.setTextColor(ResourceUtil.getColor2(R.color.white));
            ivAddCommunicationThinkLowSelect.setImageResource(R.mipmap.icon_public_select_3);

            rlAddCommunicationThinkNumberHigh.setBackgroundColor(Color.TRANSPARENT);
            tvAddCommunicationThinkNumberHigh.setBackgroundResource(R.drawable.shape_rectangle_solid_color_5);
            tvAddCommunicationThinkNumberHigh.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            tvAddCommunicationThinkHigh.setTextColor(ResourceUtil.getColor2(R.color.prompt_color));
            tvAddCommunicationThinkHighTip.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            ivAddCommunicationThinkHighSelect.setImageResource(R.mipmap.icon_public_select_4);

            rlAddCommunicationThinkNumberMiddle.setBackgroundColor(Color.TRANSPARENT);
            tvAddCommunicationThinkNumberMiddle.setBackgroundResource(R.drawable.shape_rectangle_solid_color_5);
            tvAddCommunicationThinkNumberMiddle.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            tvAddCommunicationThinkMiddle.setTextColor(ResourceUtil.getColor2(R.color.prompt_color));
            tvAddCommunicationThinkMiddleTip.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            ivAddCommunicationThinkMiddleSelect.setImageResource(R.mipmap.icon_public_select_4);
        } else {
            rlAddCommunicationThinkNumberHigh.setBackgroundColor(Color.TRANSPARENT);
            tvAddCommunicationThinkNumberHigh.setBackgroundResource(R.drawable.shape_rectangle_solid_color_5);
            tvAddCommunicationThinkNumberHigh.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            tvAddCommunicationThinkHigh.setTextColor(ResourceUtil.getColor2(R.color.prompt_color));
            tvAddCommunicationThinkHighTip.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            ivAddCommunicationThinkHighSelect.setImageResource(R.mipmap.icon_public_select_4);

            rlAddCommunicationThinkNumberMiddle.setBackgroundColor(Color.TRANSPARENT);
            tvAddCommunicationThinkNumberMiddle.setBackgroundResource(R.drawable.shape_rectangle_solid_color_5);
            tvAddCommunicationThinkNumberMiddle.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            tvAddCommunicationThinkMiddle.setTextColor(ResourceUtil.getColor2(R.color.prompt_color));
            tvAddCommunicationThinkMiddleTip.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            ivAddCommunicationThinkMiddleSelect.setImageResource(R.mipmap.icon_public_select_4);

            rlAddCommunicationThinkNumberLow.setBackgroundColor(Color.TRANSPARENT);
            tvAddCommunicationThinkNumberLow.setBackgroundResource(R.drawable.shape_rectangle_solid_color_5);
            tvAddCommunicationThinkNumberLow.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            tvAddCommunicationThinkLow.setTextColor(ResourceUtil.getColor2(R.color.prompt_color));
            tvAddCommunicationThinkLowTip.setTextColor(ResourceUtil.getColor2(R.color.account_color_2));
            ivAddCommunicationThinkLowSelect.setImageResource(R.mipmap.icon_public_select_4);
        }
    }

    /**
     * Returns the form to its defaults for reuse. Checking button 2 sets tradeType back to 2
     * through the listener, and clearing the text fires the TextWatcher so the counter reads
     * "0/200". Needs bound views, so call it only after the dialog has been shown and before
     * unbinding.
     */
    public void reset() {
        rgAddCommunicationTrade.check(R.id.rb_add_communication_trade_2);
        thinkLevel = 0;
        updateThinkLevelStyle();

        etAddCommunicationCurrent.setText("");
        tvAddCommunicationSelectTime.setText("");
    }

    /**
     * Dismisses the dialog, then clears the bindings, after which every bound field is null. The
     * binding throws if it is unbound a second time, so this should run once per bind.
     */
    public void dismissAndUnbind() {
        this.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Returns the label shown on the chosen rating row. Any level other than 1 or 2, including 0,
     * returns the low row's label.
     */
    public String getSelectedThinkText() {
        if (thinkLevel == 1) {
            return tvAddCommunicationThinkHigh.getText().toString();
        } else if (thinkLevel == 2) {
            return tvAddCommunicationThinkMiddle.getText().toString();
        }
        return tvAddCommunicationThinkLow.getText().toString();
    }

    /**
     * Skipped silently when the views are not bound. selectTime itself is dereferenced without a
     * check.
     */
    public void setSelectTime(SelectTimeBean selectTime) {
        if (tvAddCommunicationSelectTime != null) {
            tvAddCommunicationSelectTime.setText(selectTime.getTimeStyle());
        }
    }

    /**
     * The header-view guard makes this a no-op before binding or after unbind. The avatar shows a
     * placeholder while loading and an error image on failure, centre-cropped. City and zone are
     * joined with no separator, so city "A" and zone "B" show "AB". The creation time is parsed
     * and reformatted as yyyy-MM-dd HH:mm.
     */
    public void fillClueInfo() {
        if (ivAddCommunicationHeader != null) {
            Glide.with(ivAddCommunicationHeader)
                    .load(clues.getAvatar())
                    .placeholder(R.mipmap.account_default_image)
                    .error(R.mipmap.account_un_load_image)
                    .centerCrop()
                    .into(ivAddCommunicationHeader);
            tvAddCommunicationName.setText(clues.getName());
            tvAddCommunicationAddress.setText(clues.getCity() + clues.getZone());
            tvAddCommunicationTime.setText(AppUtils.formatTime(AppUtils.parseTime(clues.getCreateTime(), null), "yyyy-MM-dd HH:mm"));
            tvAddCommunicationSubject.setText(clues.getSubject());
        }
    }

    /**
     * Dialog.onCreate runs once per instance, on the first show, so the layout is inflated and
     * bound only once even if the dialog is shown again after dismiss.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Single dispatcher for all six clickable views; the binding calls it through debouncing
     * listeners.
     */
    @OnClick({R.id.rl_add_communication_think_number_high, R.id.rl_add_communication_think_number_middle,
            R.id.rl_add_communication_think_number_low, R.id.tv_add_communication_select_time,
            R.id.btn_dismiss, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only hides the dialog without unbinding, so the entered values and bound views
            // survive and the same instance can be shown again.
            case R.id.btn_dismiss:
                this.dismiss();
                break;
            case R.id.rl_add_communication_think_number_high:
                // Each rating tap stores its level (1 high, 2 middle, 3 low) and immediately
                // restyles all three rows to match.
                thinkLevel = 1;
                updateThinkLevelStyle();
                break;
            case R.id.rl_add_communication_think_number_middle:
                thinkLevel = 2;
                updateThinkLevelStyle();
                break;
            case R.id.rl_add_communication_think_number_low:
                thinkLevel = 3;
                updateThinkLevelStyle();
                break;
            case R.id.tv_add_communication_select_time:
                // Time selection is left entirely to the host; this dialog only shows whatever
                // setSelectTime later supplies.
                if (callback != null) {
                    callback.onSelectTime();
                }
                break;
            case R.id.btn_confirm:
                // Validation order is rating first, then text. For example, with level 2 and empty
                // text, only the text tip is shown. Whitespace-only text counts as non-empty for
                // TextUtils.isEmpty. Passing validation does not dismiss the dialog; onConfirm
                // receives control.
                if (thinkLevel <= 0) {
                    ToastUtils.show(ResourceUtil.getString2(R.string.text_think_tip));
                } else if (TextUtils.isEmpty(etAddCommunicationCurrent.getText().toString())) {
                    ToastUtils.show(ResourceUtil.getString2(R.string.text_current_tip));
                } else if (callback != null) {
                    callback.onConfirm();
                }
                break;
        }
    }

    /**
     * Reflects the last checked radio button, 2 by default after initView or reset.
     */
    public int getTradeType() {
        return tradeType;
    }

    /**
     * Returns the raw, untrimmed text; needs the bound view, so it fails after unbind.
     */
    public String getCurrentContent() {
        return etAddCommunicationCurrent.getText().toString();
    }

    public void setClues(CluesBean clues) {
        this.clues = clues;
    }

    /**
     * onSelectTime fires on a tap of the time field, and a chosen time can be passed back through
     * setSelectTime. onConfirm fires only after both a rating and non-empty text are present.
     */
    public interface CommunicationCallback {
        void onSelectTime();

        void onConfirm();
    }
}
