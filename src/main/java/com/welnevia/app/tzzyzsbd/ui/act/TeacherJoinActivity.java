/*
 * Collects a teacher's real name, training institution and three photos, then uploads the photos
 * and submits a join request. Tapping an image slot records a 1-based slot number, checks storage
 * permission and opens the gallery. The picked path fills that slot of photoPaths, and showPhotos
 * redraws all three. Submit checks the two text fields, all three slots and the agreement toggle.
 * validateAndUpload then fetches an upload token if none is cached, and uploadPhotos compresses
 * and uploads each local image into uploadPaths in slot order. onPhotoUploadDone calls submitJoin
 * once all three results are in and none is "0"; a successful submit opens WaitJoinActivity and
 * finishes this screen.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import upload.QiniuUploader;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.LogUtils;
import app.util.Md5Utils;
import app.util.ResourceUtil;
import app.util.UriUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.QiNiuTokenBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.view.dialog.CustomDialog;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import toast.ToastUtils;

import network.ApiClient;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import observer.BaseObserver;

public class TeacherJoinActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_teacher_join_real_name)
    EditText etTeacherJoinRealName;
    @BindView(R.id.et_teacher_join_jigou_name)
    EditText etTeacherJoinJigouName;
    @BindView(R.id.iv_teacher_join_work_img)
    ImageView ivTeacherJoinWorkImg;
    @BindView(R.id.iv_teacher_join_idcard_before)
    ImageView ivTeacherJoinIdcardBefore;
    @BindView(R.id.iv_teacher_join_idcard_after)
    ImageView ivTeacherJoinIdcardAfter;
    @BindView(R.id.iv_teacher_join_xieyi_select)
    ImageView ivTeacherJoinXieyiSelect;
    @BindView(R.id.tv_teacher_join_xieyi)
    TextView tvTeacherJoinXieyi;
    /**
     * Flipped only by toggleAgreement; submit refuses to go on while it is false.
     */
    private boolean xieyiSelected = false;
    //图片路径是在本地还是网络的
    private ArrayList<String> photoPaths = new ArrayList(Arrays.asList("", "", ""));
    /**
     * 1-based: 1 is the work image, 2 the card front, 3 the card back, and onActivityResult
     * subtracts 1 to reach the photoPaths slot. It is set just before the picker opens, so the
     * picked image lands in the slot tapped last.
     */
    private int choosePhotoIndex;//选择第几张照片
    /**
     * Built on the first check that finds the permission missing, then reused by later checks.
     */
    private CustomDialog permissionDialog;
    /**
     * Upload token from getQiNiuToken, fetched on the first submit and reused by every later
     * submit while this activity lives.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_join;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("老师入驻");
        // The text is 22 characters: six leading characters, then the ten-character 《个人信息报名声明》 at
        // indexes 6 to 15, then the six-character 《隐私政策》 at 16 to 21. The span ranges below index
        // these.
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读同意《个人信息报名声明》《隐私政策》");
        ClickableSpan yinsi = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            // An empty updateDrawState skips ClickableSpan's default link colour and underline, so
            // the span text draws like the rest of the TextView.
            @Override
            public void updateDrawState(TextPaint paint) {
            }
        };
        // Covers indexes 6 up to, but not including, 16, which is the first bracketed title.
        builder.setSpan(yinsi, 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan xieyi = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint paint) {
            }
        };
        // Covers indexes 16 to 21, the second bracketed title, ending at the text length of 22.
        builder.setSpan(xieyi, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTeacherJoinXieyi.setText(builder);
        // LinkMovementMethod sends touches on the text to the ClickableSpans; without it their
        // onClick is never called.
        tvTeacherJoinXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // Draws the three slots from photoPaths at start, when every slot still holds "".
        showPhotos();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 161 is the request code pickImage passes; the null check keeps a pick that returns no
        // data from touching any slot.
        if (requestCode == 161 && data != null) {
            Uri uri = data.getData();
            String path = UriUtils.getFilePath(TeacherJoinActivity.this, uri);
            // Removing and then adding at the same index replaces the slot and keeps the list at
            // three entries. A path that cannot be resolved is stored as "", so submit still
            // reports that slot as missing.
            photoPaths.remove(choosePhotoIndex - 1);
            photoPaths.add(choosePhotoIndex - 1, TextUtils.isEmpty(path) ? "" : path);
            showPhotos();
        }
    }

    /**
     * Each ImageView is bound to a fixed slot: 0 is the work image, 1 the card front, 2 the card
     * back. A load that fails shows ic_default.
     */
    private void showPhotos() {
        Glide.with(this)
                .load(photoPaths.get(0))
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .centerCrop()
                .into(ivTeacherJoinWorkImg);
        Glide.with(this)
                .load(photoPaths.get(1))
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .centerCrop()
                .into(ivTeacherJoinIdcardBefore);
        Glide.with(this)
                .load(photoPaths.get(2))
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .centerCrop()
                .into(ivTeacherJoinIdcardAfter);
    }

    /**
     * One handler serves all six bound views and dispatches on the view id.
     */
    @OnClick({R.id.bt_submit, R.id.iv_teacher_join_work_img, R.id.iv_teacher_join_idcard_before, R.id.iv_teacher_join_idcard_after, R.id.iv_back, R.id.iv_agree})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_agree:
                toggleAgreement();
                break;
            case R.id.bt_submit:
                // Checks run in this order and return at the first failure, so only one toast
                // shows. The order is name, institution, all three photos ("" marks an empty
                // slot), then agreement.
                if (TextUtils.isEmpty(etTeacherJoinRealName.getText().toString())) {
                    ToastUtils.show("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etTeacherJoinJigouName.getText().toString())) {
                    ToastUtils.show("请输入任职培训机构");
                    return;
                }
                if (photoPaths.contains("")) {
                    ToastUtils.show("请完善图片选择");
                    return;
                }
                if (!xieyiSelected) {
                    ToastUtils.show("请同意《个人信息报名声明》《隐私政策》");
                    return;
                }
                validateAndUpload();
                break;
            case R.id.iv_teacher_join_work_img:
                choosePhotoIndex = 1;
                checkStoragePermission();
                break;
            case R.id.iv_teacher_join_idcard_before:
                choosePhotoIndex = 2;
                checkStoragePermission();
                break;
            case R.id.iv_teacher_join_idcard_after:
                choosePhotoIndex = 3;
                checkStoragePermission();
                break;
        }
    }

    //检查储存状态
    private void checkStoragePermission() {
        // When the permission is already granted the gallery opens at once. Otherwise the
        // explanation dialog shows first, and its confirm button requests the permission with
        // request code 1.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            pickImage();
        } else {
            if (permissionDialog == null) {
                permissionDialog = new CustomDialog(this, ResourceUtil.getString2(R.string.duitang_manage_permission_title), "", false, ResourceUtil.getString2(R.string.duitang_manage_permission_content), new CustomDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EasyPermissions.requestPermissions(TeacherJoinActivity.this, getResources().getString(R.string.duitang_manage_rationale_storage), 1, perms);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            // The dialog instance is reused, so this check keeps a second tap from calling show on
            // a dialog already on screen.
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }

        }
    }

    private void pickImage() {
        // ACTION_PICK over the external images content URI lets the user choose one image. The
        // returned content URI is turned into a file path in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 161);
    }

    /**
     * Shows the loading dialog before any network call. The token error path, the failed-upload
     * check and both submit outcomes each dismiss it.
     */
    public void validateAndUpload() {
        showMessage(ResourceUtil.getString2(R.string.loading));
        if (TextUtils.isEmpty(token)) {
            ApiClient.getInstance().getApiService().getQiNiuToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<QiNiuTokenBean>>() {
                        @Override
                        public void onNext(BaseBean<QiNiuTokenBean> postCommentBean) {
                            super.onNext(postCommentBean);
                            // The token is cached here, so a second submit after failed uploads
                            // skips the token request and goes straight to uploadPhotos.
                            token = postCommentBean.getData().getToken();

                            uploadPhotos();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                        }
                    });
        } else {
            uploadPhotos();
        }

    }

    // 上传后的地址，失败时为 "0"
    private ArrayList<String> uploadPaths = new ArrayList<>();

    private void uploadPhotos() {
        // Cleared so results from an earlier attempt do not count toward the three that
        // onPhotoUploadDone waits for.
        uploadPaths.clear();
        // concatMapEager subscribes to all three inner flows at once, each on the io scheduler,
        // but emits their results in source order. Index i of uploadPaths therefore matches slot i
        // of photoPaths even when uploads finish out of order.
        Flowable.fromIterable(photoPaths).concatMapEager(new Function<String, Flowable<String>>() {
            @Override
            public Flowable<String> apply(String path) throws Exception {
                return Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                        // An entry containing "http" is passed through as it is, with no
                        // compressing or uploading.
                        if (path.contains("http")) {
                            emitter.onNext(path);
                            emitter.onComplete();
                        } else {
                            // Luban compresses the local image before upload; its filter leaves
                            // empty paths and .gif files out of compression.
                            Luban.with(ResourceUtil.getContext()).load(path).filter(path1 -> !TextUtils.isEmpty(path1) && !path1.toLowerCase().endsWith(".gif")).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    QiniuUploader uploader = new QiniuUploader();
                                    // The object key is "picDynamic/" plus the MD5 of the current
                                    // time to the millisecond and a random UUID, always with a .jpg
                                    // extension.
                                    String timeStampStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date()) + UUID.randomUUID();
                                    String baseName = String.format("%s/%s.jpg", "picDynamic", Md5Utils.md5(timeStampStr));

                                    // The upload runs with the cached token. Its callback ends
                                    // this inner flow with either the returned image URL or "0".
                                    uploader.upload(file.getAbsolutePath(),
                                            baseName, TeacherJoinActivity.this.token, new QiniuUploader.UploadCallback() {

                                                @Override
                                                public void onSuccess(String imageUrl) {
                                                    LogUtils.logDebug("postPhoto", imageUrl);
                                                    emitter.onNext(imageUrl);
                                                    emitter.onComplete();
                                                }

                                                @Override
                                                public void onFailure(ResponseInfo info) {
                                                    // A failure becomes the "0" marker instead of an
                                                    // error, so one failed upload does not cancel the
                                                    // others and the count still reaches three.
                                                    emitter.onNext("0");
                                                    emitter.onComplete();
                                                }
                                            });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    emitter.onNext("0");
                                    emitter.onComplete();
                                }
                            }).launch();

                        }
                    }
                }, BackpressureStrategy.LATEST)
                        .subscribeOn(Schedulers.io());
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        LogUtils.logDebug("::::", "path:::::::::" + s);
                        // Each result appends one entry, then asks onPhotoUploadDone whether all
                        // three are in.
                        uploadPaths.add(s);
                        onPhotoUploadDone();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.logDebug("::::", "path:::::::::Throwable");
                        // An error reaching here counts as one failed slot, so the size check
                        // below can still be met.
                        uploadPaths.add("0");
                        onPhotoUploadDone();
                    }
                });
    }

    private void onPhotoUploadDone() {
        // Acts only when the third result arrives. Example: results [urlA, "0", urlC] contain "0",
        // so the loading dialog closes and the network error toast shows with no submit. A new
        // submit re-uploads all three slots, because photoPaths still holds the local paths.
        if (photoPaths.size() == uploadPaths.size()) {
            if (uploadPaths.contains("0")) {
                dismissLoading();
                ToastUtils.show(ResourceUtil.getString2(R.string.upload_net_error));
            } else {
                submitJoin();
            }
        }
    }

    /**
     * Relies on the slot order kept by uploadPhotos: index 0 is sent as workCert, 1 as
     * frontOfCard, 2 as backOfCard.
     */
    private void submitJoin() {
        Map<String, String> params = new HashMap<>();
        params.put("workCert", uploadPaths.get(0));
        params.put("frontOfCard", uploadPaths.get(1));
        params.put("backOfCard", uploadPaths.get(2));
        params.put("name", etTeacherJoinRealName.getText().toString());
        params.put("schoolName", etTeacherJoinJigouName.getText().toString());
        ApiClient.getInstance().getApiService().submitTeacherJoin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> postCommentBean) {
                        super.onNext(postCommentBean);
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        // type 1 and status 0 are passed on to WaitJoinActivity, and this screen
                        // finishes.
                        bundle.putInt("type", 1);
                        bundle.putInt("status", 0);
                        // The dialog is dismissed before navigating, and this activity finishes,
                        // so back does not return to the filled form.
                        openActivityAndFinishWithBundle(WaitJoinActivity.class, bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // A submit failure keeps the form and the uploaded URLs in uploadPaths. A
                        // new submit still re-runs uploadPhotos from photoPaths.
                        ToastUtils.show(ResourceUtil.getString2(R.string.upload_net_error));
                    }
                });
    }

    /**
     * Flips the flag and swaps the checkbox icon to match, so the icon always shows the state that
     * submit checks.
     */
    private void toggleAgreement() {
        xieyiSelected = !xieyiSelected;
        if (xieyiSelected) {
            ivTeacherJoinXieyiSelect.setImageResource(R.drawable.select_yellow);
        } else {
            ivTeacherJoinXieyiSelect.setImageResource(R.drawable.select_none_yuanquan);
        }
    }
}
