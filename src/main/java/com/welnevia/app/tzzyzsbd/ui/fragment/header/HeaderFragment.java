/*
 * Shows one avatar frame page; its background, text placement and visible fields depend on a
 * position and type read from the arguments. initViews picks the background id from one of two
 * lists on the host HeaderActivity, then arranges or hides the text views. It then calls
 * onViewRecreated, which loads the background and runs onHeaderUpdateInfo to copy the avatar URL,
 * name, job, phone and institution from the host into the views. Both refresh methods can run
 * again later without redoing the layout work.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.header;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.LogUtils;
import app.util.ResourceUtil;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.ui.act.HeaderActivity;

public class HeaderFragment extends BaseFragment {

    @BindView(R.id.fl_header)
    ConstraintLayout flHeader;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.tv_header_jigou)
    TextView tvHeaderJigou;
    @BindView(R.id.tv_header_phone)
    TextView tvHeaderPhone;
    @BindView(R.id.tv_header_name)
    TextView tvHeaderName;
    @BindView(R.id.tv_header_job)
    TextView tvHeaderJob;

    private int position;
    private int type;
    /**
     * Background drawable chosen in initViews. onViewRecreated reloads it from this field, so it
     * must be set before that call.
     */
    private int imageResId;
    private String imgUrl;
    private String name;
    private String job;
    private String phone;
    private String organization;

    public View getRootView() {
        return flHeader;
    }

    @Override
    protected int getLayoutId() {
        return 2131558546;
    }

    /**
     * Reloads the stored background and refreshes the text, without redoing the layout choices
     * made in initViews.
     */
    @Override
    public void onViewRecreated() {
        super.onViewRecreated();
        Glide.with(this).load(imageResId).into(ivHeaderBg);
        onHeaderUpdateInfo();
    }

    @Override
    public void onHeaderUpdateInfo() {
        super.onHeaderUpdateInfo();

        imgUrl = ((HeaderActivity) getActivity()).avatarUrl;
        name = ((HeaderActivity) getActivity()).userName;
        job = ((HeaderActivity) getActivity()).jobTitle;
        phone = ((HeaderActivity) getActivity()).phone;
        organization = ((HeaderActivity) getActivity()).institution;

        Glide.with(this).load(imgUrl).into(ivHeaderImg);
        tvHeaderName.setText(name);
        // Job visibility is adjusted only for type 0. For other types the view stays hidden, as
        // initViews set it.
        if (type == 0) {
            if (TextUtils.isEmpty(job)) {
                tvHeaderJob.setVisibility(View.GONE);
            } else {
                tvHeaderJob.setVisibility(View.VISIBLE);
                tvHeaderJob.setText(job);
            }
        }
        tvHeaderPhone.setText(phone);

        // For position 4, a long institution name wraps after six characters: "ABCDEFGHIJ" becomes
        // "ABCDEF" and "GHIJ" on two lines. Names of six characters or fewer pass through
        // unchanged.
        if (position == 4 && organization.length() > 6) {
            String text = organization.substring(0, 6) + "\n" + organization.substring(6);
            tvHeaderJigou.setText(text);
        } else {
            tvHeaderJigou.setText(organization);
        }
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("pos", 0);//指向头像位置
            type = arguments.getInt("type", 0);
        }

        LogUtils.logDebug("tttttt", "::initEventAndData::" + position);

        // Type 0 shows all four text views and places the institution text by position. Any other
        // type hides them and shows only the images.
        if (type == 0) {
            imageResId = ((HeaderActivity) getActivity()).customAvatarResIds.get(position);
            tvHeaderJigou.setVisibility(View.VISIBLE);
            tvHeaderPhone.setVisibility(View.VISIBLE);
            tvHeaderName.setVisibility(View.VISIBLE);
            tvHeaderJob.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvHeaderJigou.getLayoutParams();
            // A constraint of 0 attaches to the parent and -1 removes it. Positions 0 to 2 centre
            // the text horizontally, while 3 to 5 pin it to the start with an 11 dp inset, and 4
            // also recolours it. Other positions keep the layout's params.
            switch (position) {
                case 0:
                case 1:
                case 2:
                    layoutParams.topToTop = 0;
                    layoutParams.startToStart = 0;
                    layoutParams.endToEnd = 0;
                    layoutParams.setMargins(0, ResourceUtil.dpToPx(8), 0, 0);
                    break;
                case 3:
                case 5:
                    layoutParams.topToTop = 0;
                    layoutParams.startToStart = 0;
                    layoutParams.endToEnd = -1;
                    layoutParams.setMargins(ResourceUtil.dpToPx(11), ResourceUtil.dpToPx(8), 0, 0);
                    break;
                case 4:
                    layoutParams.topToTop = 0;
                    layoutParams.startToStart = 0;
                    layoutParams.endToEnd = -1;
                    layoutParams.setMargins(ResourceUtil.dpToPx(11), ResourceUtil.dpToPx(8), 0, 0);
                    tvHeaderJigou.setTextColor(ResourceUtil.getColor2(2131099768));
                    break;
            }
            tvHeaderJigou.setLayoutParams(layoutParams);
        } else {
            imageResId = ((HeaderActivity) getActivity()).standardAvatarResIds.get(position);
            tvHeaderJigou.setVisibility(View.GONE);
            tvHeaderPhone.setVisibility(View.GONE);
            tvHeaderName.setVisibility(View.GONE);
            tvHeaderJob.setVisibility(View.GONE);
        }
        // Loads the background and fills the text only after the layout params and visibility are
        // settled.
        onViewRecreated();
    }

    @Override
    protected void loadData() {

    }
}
