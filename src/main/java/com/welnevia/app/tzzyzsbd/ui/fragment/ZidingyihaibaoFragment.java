/*
 * Lets the stored user fill in an on-screen layout, then save it to the album or share it as an
 * image. initViews fills the name and phone fields and loads the QR code image for the stored
 * user. Tapping the main image opens the gallery picker after a storage permission check. The
 * create button freezes the text fields into plain bold text and swaps itself for the save and
 * share buttons. Save and both share buttons render layoutZhaoshenghaibaoDetail to a bitmap when
 * tapped, so the file holds whatever the layout shows at that moment, including a picked image.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.view.dialog.CustomDialog;

import toast.ToastUtils;

import java.io.File;

import network.ApiConfig;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import utils.BitmapUtils;
import app.util.GsonUtils;
import app.util.GlideUtils;
import app.util.ScaledImageTarget;
import utils.PathUtils;
import app.util.WxShareUtils;
import app.util.MmkvUtils;
import app.util.UriUtils;

public class ZidingyihaibaoFragment extends BaseFragment {
    @BindView(R.id.layout_zhaoshenghaibao_detail)
    ConstraintLayout layoutZhaoshenghaibaoDetail;
    @BindView(R.id.iv_zhaoshenghaibao_detail_img)
    ImageView ivZhaoshenghaibaoDetailImg;
    @BindView(R.id.iv_zhaoshenghaibao_detail_erweima)
    ImageView ivZhaoshenghaibaoDetailErweima;
    @BindView(R.id.et_zhaoshenghaibao_detail_name)
    EditText etZhaoshenghaibaoDetailName;
    @BindView(R.id.et_zhaoshenghaibao_detail_phone)
    EditText etZhaoshenghaibaoDetailPhone;
    @BindView(R.id.tv_zhaoshenghaibao_detail_create)
    TextView tvZhaoshenghaibaoDetailCreate;
    @BindView(R.id.tv_zhaoshenghaibao_detail_save)
    TextView tvZhaoshenghaibaoDetailSave;
    @BindView(R.id.tv_zhaoshenghaibao_detail_share)
    TextView tvZhaoshenghaibaoDetailShare;
    @BindView(R.id.tv_zhaoshenghaibao_detail_share_wxpy)
    TextView tvZhaoshenghaibaoDetailShareWxpy;
    /**
     * Holds the most recent snapshot of the layout and is overwritten by each save or share.
     */
    private Bitmap bitmap;
    private UserBean user;
    private String schoolName;
    private String schoolPhone;
    /**
     * Built the first time permission is missing and reused on later taps; dismissed in onDestroy.
     */
    private CustomDialog dialog;

    //选择自定义图片前检查存储权限
    private void checkStoragePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only write permission is checked before picking. With it granted the picker opens at
        // once; without it, a tip dialog is shown first.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            pickImage();
        } else {
            if (dialog == null) {
                dialog = new CustomDialog(getActivity(), PathUtils.getString(R.string.tip), "", false, PathUtils.getString(R.string.ok), new CustomDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The request is made on the host activity, so the result for request code
                        // 1 goes to the activity rather than to this fragment.
                        EasyPermissions.requestPermissions(getActivity(), getResources().getString(R.string.request_album_permission), 1, perms);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            // The isShowing check stops repeated taps from showing the same dialog twice.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void saveImage() {
        String[] storagePerms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Saving needs both read and write permission. Without them the request is made on this
        // fragment with code 112, and nothing is saved on this tap.
        if (EasyPermissions.hasPermissions(getActivity(), storagePerms)) {
            bitmap = BitmapUtils.viewToBitmap(layoutZhaoshenghaibaoDetail);
            // A name made from the current time in milliseconds gives each save a new file.
            // Success is judged only by whether a non-empty path comes back.
            String imagePath = BitmapUtils.saveBitmapToAlbum(bitmap, System.currentTimeMillis() + ".jpg",
                    PathUtils.getSaveDir());

            if (!TextUtils.isEmpty(imagePath)) {
                ToastUtils.show(getString(R.string.toast_save_image_success));
            } else {
                ToastUtils.show(getString(R.string.toast_save_image_failure));
            }
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.request_storage_permission), 112, storagePerms);
        }
    }

    private void pickImage() {
        // Opens an image picker over the external image store; request code 161 is matched in
        // onActivityResult.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(photoPickerIntent, 161);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined, so any result carrying an intent for code 161 is handled. If
        // no file path can be resolved from the returned URI, the current image stays as it is.
        if (requestCode == 161 && data != null) {
            String imagePath = UriUtils.getFilePath(getActivity(), data.getData());
            if (!TextUtils.isEmpty(imagePath)) {
                // The picked file is decoded as a bitmap into ScaledImageTarget; the placeholder
                // shows while loading and also if loading fails.
                Glide.with(this)
                        .asBitmap()
                        .load(imagePath)
                        .placeholder(R.mipmap.placeholder_img)
                        .error(R.mipmap.placeholder_img)
                        .into(new ScaledImageTarget(ivZhaoshenghaibaoDetailImg, false));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so a still-open dialog does not outlive the fragment.
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zidingyihaibao;
    }

    /**
     * Nothing is fetched from the server; all setup happens in initViews.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // A user record must be stored as JSON under "user_info", because user is used below
        // without a null check.
        user = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
        // The QR code image URL is built from the API base URL and the user's id.
        String erweimaUrl = ApiConfig.BASE_URL + "school/getSchoolPageQRCode?userId=" + user.getId();
        GlideUtils.loadImage(getActivity(), erweimaUrl, ivZhaoshenghaibaoDetailErweima);
        // School accounts take name and phone from the school record; other accounts take them
        // from the teacher record. If that record is null, both fields stay null and setText(null)
        // leaves the inputs empty.
        if (user.isSchoolType()) {
            UserBean.SchoolDTO school = user.getSchool();
            if (school != null) {
                schoolName = school.getTitle();
                schoolPhone = school.getPhone();
            }
        } else {
            UserBean.SchoolTeacherDTO schoolTeacher = user.getSchoolTeacher();
            if (schoolTeacher != null) {
                schoolName = schoolTeacher.getName();
                schoolPhone = schoolTeacher.getPhone();
            }
        }
        etZhaoshenghaibaoDetailName.setText(schoolName);
        etZhaoshenghaibaoDetailPhone.setText(schoolPhone);
    }

    @OnClick({R.id.tv_zhaoshenghaibao_detail_create, R.id.tv_zhaoshenghaibao_detail_share_wxpy, R.id.tv_zhaoshenghaibao_detail_share, R.id.tv_zhaoshenghaibao_detail_save, R.id.iv_zhaoshenghaibao_detail_img})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_zhaoshenghaibao_detail_create:
                // An empty field is made INVISIBLE rather than GONE, so it keeps its space and the
                // rest of the layout does not move before the snapshot. A filled field is
                // disabled, given a transparent background and set to bold, so it looks like
                // printed text in the image.
                if (TextUtils.isEmpty(etZhaoshenghaibaoDetailName.getText().toString())) {
                    etZhaoshenghaibaoDetailName.setVisibility(View.INVISIBLE);
                } else {
                    etZhaoshenghaibaoDetailName.setEnabled(false);
                    etZhaoshenghaibaoDetailName.setBackgroundColor(Color.TRANSPARENT);
                    etZhaoshenghaibaoDetailName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (TextUtils.isEmpty(etZhaoshenghaibaoDetailPhone.getText().toString())) {
                    etZhaoshenghaibaoDetailPhone.setVisibility(View.INVISIBLE);
                } else {
                    etZhaoshenghaibaoDetailPhone.setEnabled(false);
                    etZhaoshenghaibaoDetailPhone.setBackgroundColor(Color.TRANSPARENT);
                    etZhaoshenghaibaoDetailPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                // After create, the create button is gone and save and both share buttons are
                // shown; no shown code switches back to editing.
                tvZhaoshenghaibaoDetailCreate.setVisibility(View.GONE);
                tvZhaoshenghaibaoDetailSave.setVisibility(View.VISIBLE);
                tvZhaoshenghaibaoDetailShare.setVisibility(View.VISIBLE);
                tvZhaoshenghaibaoDetailShareWxpy.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_zhaoshenghaibao_detail_share_wxpy:
                // Share flow: snapshot the layout, write it to a file rather than the album,
                // compress it with Luban, then share the compressed file to the timeline.
                bitmap = BitmapUtils.viewToBitmap(layoutZhaoshenghaibaoDetail);
                String imagePath = BitmapUtils.saveBitmapToFile(bitmap, System.currentTimeMillis() + ".jpg",
                        PathUtils.getSaveDir());
                // An empty path means the write failed, so no compression is attempted and the
                // failure toast is shown.
                if (!TextUtils.isEmpty(imagePath)) {
                    Luban.with(getActivity())
                            .load(imagePath) // 传入要压缩的图片
                            .setTargetDir(new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                    "shareImages").getAbsolutePath()) // 设置压缩后的文件存放路径
                            .setCompressListener(new OnCompressListener() { // 设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The temporary original is the compression input, so it is
                                    // deleted only once compression ends.
                                    BitmapUtils.deleteFile(imagePath);
                                    WxShareUtils.shareImageToTimeline(getActivity(), file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    BitmapUtils.deleteFile(imagePath);
                                    ToastUtils.show(getString(R.string.toast_share_bad));
                                }


                            }).launch(); // 启动压缩
                } else {
                    ToastUtils.show(getString(R.string.toast_share_bad));
                }

                break;
            // Same flow as the branch above, but ends with WxShareUtils.shareImageToWx instead of
            // shareImageToTimeline.
            case R.id.tv_zhaoshenghaibao_detail_share:
                bitmap = BitmapUtils.viewToBitmap(layoutZhaoshenghaibaoDetail);
                String imagePathQQ = BitmapUtils.saveBitmapToFile(bitmap, System.currentTimeMillis() + ".jpg",
                        PathUtils.getSaveDir());
                if (!TextUtils.isEmpty(imagePathQQ)) {
                    Luban.with(getActivity())
                            .load(imagePathQQ) // 传入要压缩的图片
                            .setTargetDir(new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                    "shareImages").getAbsolutePath()) // 设置压缩后的文件存放路径
                            .setCompressListener(new OnCompressListener() { // 设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Deletes the uncompressed original once compression has
                                    // produced the output file.
                                    BitmapUtils.deleteFile(imagePathQQ);
                                    WxShareUtils.shareImageToWx(getActivity(), file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    BitmapUtils.deleteFile(imagePathQQ);
                                    ToastUtils.show(getString(R.string.toast_share_bad));
                                }


                            }).launch(); // 启动压缩
                } else {
                    ToastUtils.show(getString(R.string.toast_share_bad));
                }
                break;
            case R.id.tv_zhaoshenghaibao_detail_save:
                // Saving writes the snapshot to the album and runs only when both storage
                // permissions are held.
                saveImage();
                break;
            case R.id.iv_zhaoshenghaibao_detail_img:
                // Tapping the main image starts the permission check that leads to the gallery
                // picker.
                checkStoragePermission();
                break;
        }
    }


}
