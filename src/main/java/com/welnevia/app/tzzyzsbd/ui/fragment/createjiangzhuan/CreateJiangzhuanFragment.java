/*
 * Renders one certificate page from a position and a type read from the fragment arguments.
 * initViews takes the background image id and the entered name, subject, teacher, phone,
 * institution and time from the host CreateJiangzhuanActivity and writes them into the bound
 * views. Types 0 and 1 each pick from their own image list and build a description with the
 * subject highlighted. Any other type uses the third list and a fixed description, and raises the
 * bottom strip. initViews needs the host to be that activity and the views to be bound already.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.createjiangzhuan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ResourceUtil;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.ui.act.CreateJiangzhuanActivity;

public class CreateJiangzhuanFragment extends BaseFragment {

    /**
     * Index into the host's image lists, taken from the "pos" argument; it defaults to 1 when the
     * key is absent.
     */
    private int position;
    /**
     * Chooses the image list and the description style: 0, 1, or anything else.
     */
    private int type;
    private int imageResId;
    @BindView(R.id.layout_create_jiangzhuan)
    ConstraintLayout layoutCreateJiangzhuan;
    @BindView(R.id.iv_fajiang_bg)
    ImageView ivFajiangBg;
    @BindView(R.id.iv_fajiang_erweima)
    ImageView ivFajiangErweima;
    @BindView(R.id.tv_fajiang_name)
    TextView tvFajiangName;
    @BindView(R.id.tv_fajiang_desc)
    TextView tvFajiangDesc;
    @BindView(R.id.tv_fajiang_teacher)
    TextView tvFajiangTeacher;
    @BindView(R.id.tv_fajiang_phone)
    TextView tvFajiangPhone;
    @BindView(R.id.tv_fajiang_jigou)
    TextView tvFajiangJigou;
    @BindView(R.id.tv_fajiang_time)
    TextView tvFajiangTime;
    @BindView(R.id.view_fajiang_bottom)
    View viewFajiangBottom;

    /**
     * Exposes the bound root layout so callers can use the whole rendered page; it is null after
     * unbind.
     */
    public View getRootView() {
        return layoutCreateJiangzhuan;
    }

    @Override
    protected int getLayoutId() {
        return 2131558544;
    }


    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("pos", 1);//指向证书位置
            type = arguments.getInt("type", 0);
        }
        // Each branch takes the background from a different list at the same index, then styles
        // the bottom strip. Positions outside 0 to 4 leave the strip's background as the layout
        // defines it.
        if (type == 0) {
            imageResId = ((CreateJiangzhuanActivity) getActivity()).awardIds.get(position);
            if (position == 0 || position == 1) {
                viewFajiangBottom.setBackgroundResource(2131230830);
            } else if (position == 2) {
                viewFajiangBottom.setBackgroundResource(2131230832);
            } else if (position == 3) {
                viewFajiangBottom.setBackgroundColor(ResourceUtil.getColor2(2131099987));
            } else if (position == 4) {
                viewFajiangBottom.setBackgroundResource(2131230831);
            }
        } else if (type == 1) {
            imageResId = ((CreateJiangzhuanActivity) getActivity()).graduationIds.get(position);
            if (position == 0 || position == 1 || position == 3) {
                viewFajiangBottom.setBackgroundResource(2131230833);
            } else if (position == 2) {
                viewFajiangBottom.setBackgroundResource(2131230834);
            } else if (position == 4) {
                viewFajiangBottom.setBackgroundResource(2131230835);
            }
        } else {
            imageResId = ((CreateJiangzhuanActivity) getActivity()).admissionIds.get(position);
            if (position == 0 || position == 4) {
                viewFajiangBottom.setBackgroundResource(2131230836);
            } else if (position == 1 || position == 3) {
                viewFajiangBottom.setBackgroundResource(2131230837);
            } else if (position == 2) {
                viewFajiangBottom.setBackgroundResource(2131230838);
            }

            // Only the third type lifts the strip, by 42 dp converted to pixels. The params must
            // be set again for the change to apply.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewFajiangBottom.getLayoutParams();
            layoutParams.bottomMargin = ResourceUtil.dpToPx(42);
            viewFajiangBottom.setLayoutParams(layoutParams);
        }
        Glide.with(this).load(imageResId).into(ivFajiangBg);

        String name = ((CreateJiangzhuanActivity) getActivity()).name;
        String subject = ((CreateJiangzhuanActivity) getActivity()).subject;
        String teacher = ((CreateJiangzhuanActivity) getActivity()).teacher;
        String phone = ((CreateJiangzhuanActivity) getActivity()).phone;
        String institution = ((CreateJiangzhuanActivity) getActivity()).institution;
        String time = ((CreateJiangzhuanActivity) getActivity()).time;

        tvFajiangName.setText(name);
        if (type == 0 || type == 1) {
            // The format resource differs by type. The subject is inserted and then located so it
            // can be styled: for a formatted text "Award for Math", start is 10 and end is 14, and
            // both spans cover those four characters.
            String text = String.format(getString(type == 0 ? 2131886288 : 2131886290), subject);
            int style = text.indexOf(subject);
            SpannableStringBuilder spanString = new SpannableStringBuilder(text);
            ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtil.getColor2(2131099769));
            spanString.setSpan(span, style, style + subject.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan bold = new StyleSpan(Typeface.BOLD);
            // The exclusive-inclusive flag lets text inserted right after the subject also turn
            // bold, unlike the colour span.
            spanString.setSpan(bold, style, style + subject.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvFajiangDesc.setText(spanString);
        } else {
            tvFajiangDesc.setText(getString(2131886291));
        }
        tvFajiangTeacher.setText(teacher);
        tvFajiangPhone.setText(phone);
        tvFajiangJigou.setText(institution);
        tvFajiangTime.setText(time);
    }

    @Override
    protected void loadData() {

    }
}
