/*
 * Shows one DuanziBean as a card made of the image, the poster's avatar, name and phone, and a QR
 * code for the signed-in user, and saves a screenshot of that card to the gallery. initViews
 * decodes the item from the data extra written by the list screen and the user from the user_info
 * MMKV entry, then starts the image loads. The save button later captures
 * layoutZhaoshengduanziDetail exactly as it looks at that moment.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;
import app.util.ResourceUtil;
import app.util.ScaledImageTarget;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.DuanziBean;
import com.welnevia.app.tzzyzsbd.bean.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import toast.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

import network.ApiConfig;

public class ZhaoshengduanziDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_zhaoshengduanzi_detail)
    ConstraintLayout layoutZhaoshengduanziDetail;
    @BindView(R.id.iv_zhaosheng_duanzi_detail_img)
    ImageView ivZhaoshengDuanziDetailImg;
    @BindView(R.id.iv_zhaosheng_duanzi_detail_erweima)
    ImageView ivZhaoshengDuanziDetailErweima;
    @BindView(R.id.tv_zhaosheng_duanzi_detail_header)
    CircleImageView tvZhaoshengDuanziDetailHeader;
    @BindView(R.id.tv_zhaosheng_duanzi_detail_name)
    TextView tvZhaoshengDuanziDetailName;
    @BindView(R.id.tv_zhaosheng_duanzi_detail_phone)
    TextView tvZhaoshengDuanziDetailPhone;

    private DuanziBean duzi;
    /**
     * Holds the most recently captured card; it is replaced on each save.
     */
    private Bitmap screenshotBitmap;
    private UserBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhaoshengduanzi_detail;
    }

    @Override
    protected void initViews() {
        // The extra holds the JSON that the list screen wrote with GsonUtils.toJson.
        duzi = GsonUtils.fromJson(getIntent().getStringExtra("data"), DuanziBean.class);
        userInfo = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
        viewLine.setVisibility(View.GONE);
        tvTitle.setText(ResourceUtil.getString2(R.string.zhaoshengduanzi_reward_text));
        // The QR image is not encoded locally; it is fetched from the server's
        // school/getSchoolPageQRCode endpoint, with the stored user's id passed as userId.
        GlideUtils.loadImage(this, ApiConfig.BASE_URL + "school/getSchoolPageQRCode?userId=" + userInfo.getId(), ivZhaoshengDuanziDetailErweima);
        Glide.with(ZhaoshengduanziDetailActivity.this)
                .load(duzi.getLoginAvatar())
                .placeholder(R.mipmap.loading_default)
                .error(R.mipmap.loading_fail)
                .centerCrop()
                .into(tvZhaoshengDuanziDetailHeader);
        // ScaledImageTarget receives the bitmap for the main image, and the loading_image drawable
        // is used both while loading and on error.
        Glide.with(ZhaoshengduanziDetailActivity.this)
                .asBitmap()
                .load(duzi.getImg())
                .placeholder(R.mipmap.loading_image)
                .error(R.mipmap.loading_image)
                .into(new ScaledImageTarget(ivZhaoshengDuanziDetailImg, false));

        tvZhaoshengDuanziDetailName.setText(duzi.getLoginName());
        tvZhaoshengDuanziDetailPhone.setText(duzi.getLoginPhone());
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    /*
     * 功  能：控制点击事件
     */
    @OnClick({R.id.back_button, R.id.tv_close, R.id.tv_save})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // back_button and tv_close both leave the screen the same way, while tv_save starts the
        // capture.
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.tv_close:
                onBackPressed();
                break;
            case R.id.tv_save:
                saveScreenshot();
                break;
            default:
                break;
        }
    }

    /**
     * 功能：保存截图
     */
    private void saveScreenshot() {
        // Needs both storage permissions. Without them, only the request with code 112 is made and
        // nothing is saved on this tap. With them, the whole card layout is drawn to a bitmap and
        // saved under a millisecond-timestamp name, and an empty returned path counts as a
        // failure.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            screenshotBitmap = AppUtils.captureView(layoutZhaoshengduanziDetail);
            String imgPath = AppUtils.saveImageToGallery(screenshotBitmap, System.currentTimeMillis() + ".jpg", ResourceUtil.getContext());
            if (!TextUtils.isEmpty(imgPath)) {
                ToastUtils.show(getString(R.string.zhaoshengduanzi_save_suc));
            } else {
                ToastUtils.show(getString(R.string.zhaoshengduanzi_save_fail));
            }
        }else{
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage), 112, perms);
        }

    }

}
