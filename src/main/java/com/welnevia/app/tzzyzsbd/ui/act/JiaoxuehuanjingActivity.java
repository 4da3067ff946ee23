/*
 * Lets a user edit a grid of up to nine school images, either banner or environment images
 * depending on the launch type, and save them to the server. Existing image strings arrive as a
 * JSON array in the intent and fill the sortable grid. New photos come from the picker under
 * request code 1, and edits come from the preview screen under request code 2. Saving runs in a
 * fixed order. startUpload fetches and caches a Qiniu token, then uploadPhotos uploads each local
 * file and passes remote ones through, collecting one result per entry in selectedPaths. Once
 * every grid entry has a result, checkAllUploaded calls submitPhotos.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.GsonUtils;
import app.util.LogUtils;
import app.util.Md5Utils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.QiNiuTokenBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.view.dialog.UploadPictureDialog;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import event.EventMessage;
import event.EventType;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import upload.QiniuUploader;

public class JiaoxuehuanjingActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.titlebar_tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_jiaoxuehuanjing)
    TextView tvJiaoxuehuanjing;
    @BindView(R.id.photo_jiaoxuehuanjing)
    BGASortableNinePhotoLayout photoJiaoxuehuanjing;

    /**
     * Results of the current upload pass, one per grid entry in grid order: an uploaded object
     * key, a remote path passed through unchanged, or "0" for a failure. It is cleared at the
     * start of each pass.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Cached after the first successful token request, so later uploads from the same screen skip
     * that request.
     */
    private String qiniuToken;
    private UploadPictureDialog uploadDialog;
    private UploadPictureDialog pictureDialog;
    /**
     * 1 means banner images and any other value means environment images. It picks the title, the
     * tip text in the dialog and the request field name. It is read once in initViews and defaults
     * to 1.
     */
    private int uploadType;
    private boolean hasInitialData;

    @Override
    protected int getLayoutId() {
        return R.layout.act_jiaoxuehuanjing;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initViews() {
        uploadType = getIntent().getIntExtra("type_zhaosheng_upload_image", 1);
        if (uploadType == 1) {
            tvTitle.setText(ResourceUtil.getString2(R.string.school_binner));
        } else {
            tvTitle.setText(ResourceUtil.getString2(R.string.huanjing));
        }
        String data = getIntent().getStringExtra("data");
        // The "data" extra is a JSON array of image strings, and these become the grid's initial
        // contents.
        List<String> imgs = GsonUtils.fromJsonArray(data, String.class);
        hasInitialData = imgs.size() > 0;
        viewLine.setVisibility(View.GONE);
        photoJiaoxuehuanjing.addMoreData(new ArrayList<>(imgs));
        // 设置拖拽排序控件的代理
        photoJiaoxuehuanjing.setDelegate(this);
        //设置最大的图片张数
        photoJiaoxuehuanjing.setMaxItemCount(9);
        // Colors the first "9" in the hint text red to mark the limit set just above. setSpan
        // needs a valid index, so this relies on the hint text containing a 9.
        String filePathStr = tvJiaoxuehuanjing.getText().toString();
        int mIndex = filePathStr.indexOf("9");
        ForegroundColorSpan mSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_FFF95C5C));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(filePathStr);
        spannableString.setSpan(mSpan, mIndex, mIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvJiaoxuehuanjing.setText(spannableString);


    }

    //上传七牛云
    private void uploadPhotos() {
        selectedPaths.clear();
        // concatMap subscribes to one inner Flowable at a time, so results reach the subscriber in
        // grid order even though the compressions and uploads finish asynchronously.
        Flowable.fromIterable(photoJiaoxuehuanjing.getData()).concatMap(new Function<String, Flowable<String>>() {
            @Override
            public Flowable<String> apply(final String path) throws Exception {
                return Flowable.create((FlowableOnSubscribe<String>) emitter -> {
                    // Any path containing "http" counts as already uploaded and is emitted
                    // unchanged. Only local files are compressed and sent.
                    if (path.contains("http")) {
                        emitter.onNext(path);
                        emitter.onComplete();
                    } else {
                        // Local files go through Luban first, and shouldCompress decides for each
                        // file whether it gets compressed.
                        Luban.with(ResourceUtil.getContext()).load(path)
                                .filter(filePath -> shouldCompress(filePath)).setCompressListener(new OnCompressListener() {

                            @Override
                            public void onSuccess(File file) {
                                QiniuUploader uploader = new QiniuUploader();
                                // The object key is picDynamic/<md5 of the current time to the
                                // millisecond plus a random UUID>.jpg. It does not depend on the
                                // file name.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS",
                                        Locale.CHINA);
                                //指定上传到七牛云照片的路径
                                String key = String.format("%s/%s.jpg", "picDynamic",
                                        Md5Utils.md5(dateFormat.format(new Date()) + UUID.randomUUID()));

                                uploader.upload(file.getAbsolutePath(), key, qiniuToken,
                                        new QiniuUploader.UploadCallback() {

                                            @Override
                                            public void onSuccess(String uploadedKey) {
                                                LogUtils.logDebug("postPhoto", uploadedKey);
                                                // The value emitted is the object key and not a full
                                                // URL. The server therefore receives keys for new
                                                // files next to the unchanged http paths of existing
                                                // ones.
                                                emitter.onNext(uploadedKey);
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void onFailure(ResponseInfo info) {
                                                // A failure emits the "0" sentinel instead of an
                                                // error. The entry still gets counted, so
                                                // checkAllUploaded can report the failure once every
                                                // entry has answered.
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

                            @Override
                            public void onStart() {
                            }
                        }).launch();
                    }

                }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) {
                LogUtils.logDebug("::::", "path:::::::::" + path);
                selectedPaths.add(path);
                checkAllUploaded();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A stream error also records "0", so checkAllUploaded treats it as a failed
                // image.
                LogUtils.logDebug("::::", "path:::::::::Throwable");
                selectedPaths.add("0");
                checkAllUploaded();
            }
        });
    }

    // 只压缩非空且不是 GIF 的图片
    private static boolean shouldCompress(String path) {
        // Matching ignores case. For example, "a.GIF" lowercases to "a.gif", which ends with
        // ".gif", so the method returns false and the file is not compressed.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    private void checkAllUploaded() {
        // Acts only once the result count equals the grid size. With three images, the first two
        // calls do nothing and the third one decides. Any "0" aborts the save with a toast, and no
        // request is sent.
        if (selectedPaths.size() == photoJiaoxuehuanjing.getData().size()) {
            if (selectedPaths.contains("0")) {
                dismissLoading();
                ToastUtils.show(ResourceUtil.getString2(R.string.homework_upload_photo_failed));
            } else {
                submitPhotos();

            }
        }

    }

    /**
     * Needs selectedPaths to be non-empty, because an empty list would make substring(0, -1)
     * throw. The upload button guarantees this by starting a pass only when the grid has at least
     * one entry.
     */
    private void submitPhotos() {
        Map<String, Object> postParams = new HashMap<>();
        String urls = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedPaths.size(); i++) {
            stringBuilder.append(selectedPaths.get(i));
            stringBuilder.append("#");
        }
        urls = stringBuilder.toString();
        if (uploadType == 1) {
            // Drops the trailing "#". For example, ["k1","k2"] builds "k1#k2#", which is sent as
            // "k1#k2".
            postParams.put("bannerList", urls.substring(0, urls.length() - 1));
        } else {
            postParams.put("environmentList", urls.substring(0, urls.length() - 1));
        }

        ApiClient.getInstance().getApiService().updateSchoolImages(postParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> data) {
                super.onNext(data);
                dismissLoading();
                ToastUtils.show(ResourceUtil.getString2(R.string.upload_success));
                // After a save succeeds, posts REFRESH_SCHOOL_DETAIL for EventBus subscribers and
                // then leaves the screen.
                EventBus.getDefault().post(new EventMessage(EventType.REFRESH_SCHOOL_DETAIL));
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any dialog this screen created is closed when the activity is destroyed.
        if (uploadDialog != null) {
            uploadDialog.closeDialog();
        }
        if (pictureDialog != null) {
            pictureDialog.closeDialog();
        }

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        pickPhotos();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews all grid items, marks all of them as selected, and starts at the tapped
        // position. The result, returned under request code 2, replaces the grid contents in
        // onActivityResult.
        Intent photoPickerPreviewIntent =
                new BGAPhotoPickerPreviewActivity
                        .IntentBuilder(this)
                        .previewPhotos(models)
                        .selectedPhotos(models)
                        .maxChooseCount(photoJiaoxuehuanjing.getMaxItemCount()).currentPosition(position)
                        .isFromTakePhoto(false)
                        .build();
        startActivityForResult(photoPickerPreviewIntent, 2);
    }

    /**
     * No bookkeeping happens here. uploadPhotos reads the grid's order from getData() when a pass
     * starts.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The last remaining image cannot be deleted, so the tip dialog is shown instead.
        if (photoJiaoxuehuanjing.getItemCount() == 1) {
            // The dialog is created lazily once and shared with onViewClicked. Its tip depends
            // only on uploadType, which is fixed for the activity, so reusing it stays consistent.
            if (pictureDialog == null) {
                String tip = "";
                if (uploadType == 1) {
                    tip = ResourceUtil.getString2(R.string.school_binner_setting);
                } else {
                    tip = ResourceUtil.getString2(R.string.school_environment_setting);
                }
                pictureDialog = new UploadPictureDialog(JiaoxuehuanjingActivity.this,
                        ResourceUtil.getString2(R.string.upload_picture_tip), tip,
                        ResourceUtil.getString2(R.string.knowing), 2, new UploadPictureDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                });
            }
            if (!pictureDialog.isShowing()) {
                pictureDialog.show();
            }
        } else {
            photoJiaoxuehuanjing.removeItem(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results (code 1) are appended, but only when the result is RESULT_OK. Preview
        // results (code 2) replace the grid's data with whatever the preview returned.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> selectedImages = BGAPhotoPickerActivity.getSelectedPhotos(data);
            photoJiaoxuehuanjing.addMoreData(selectedImages);
        } else if (requestCode == 2) {
            photoJiaoxuehuanjing.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));

        }

    }

    @OnClick({R.id.titlebar_tv_back, R.id.upload})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.titlebar_tv_back:
                onBackPressed();
                break;
            case R.id.upload:
                // With an empty grid, the tip dialog is shown and no upload starts.
                if (photoJiaoxuehuanjing.getData().size() > 0) {
                    startUpload();
                } else {
                    if (pictureDialog == null) {
                        String tip = "";
                        if (uploadType == 1) {
                            tip = ResourceUtil.getString2(R.string.school_binner_setting);
                        } else {
                            tip = ResourceUtil.getString2(R.string.school_environment_setting);
                        }
                        pictureDialog = new UploadPictureDialog(JiaoxuehuanjingActivity.this,
                                ResourceUtil.getString2(R.string.upload_picture_tip), tip,
                                ResourceUtil.getString2(R.string.knowing), 2, new UploadPictureDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                    }
                    if (!pictureDialog.isShowing()) {
                        pictureDialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void startUpload() {
        // The loading message shown here is dismissed on each failure path and after the final
        // save succeeds.
        showMessage(ResourceUtil.getString2(R.string.update_loading));
        // The token is requested only when none is cached yet.
        if (TextUtils.isEmpty(qiniuToken)) {
            ApiClient.getInstance().getApiService().getQiNiuToken().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<QiNiuTokenBean>>() {
                        @Override
                        public void onNext(BaseBean<QiNiuTokenBean> data) {
                            super.onNext(data);
                            qiniuToken = data.getData().getToken();
                            //第二步上传九宫格Image
                            uploadPhotos();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                            ToastUtils.show(ResourceUtil.getString2(R.string.homework_upload_photo_failed));
                        }
                    });
        } else {
            uploadPhotos();
        }
    }


    private void pickPhotos() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = null;
            // On API level R and above, camera photos go to an uploadImg folder inside the
            // app-specific Pictures directory. Older versions use uploadImg at the external
            // storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                takePhotoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "uploadImg");

            } else {
                takePhotoDir = new File(Environment.getExternalStorageDirectory(), "uploadImg");
            }
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(photoJiaoxuehuanjing.getMaxItemCount() - photoJiaoxuehuanjing.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, 1);
        } else {
            // 111 is the request code. The outcome comes back through onRequestPermissionsResult
            // and is routed to onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.rationale_storage_and_camera), 111, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only shows a toast, and no picker opens.
        ToastUtils.show(ResourceUtil.getString2(R.string.rationale_confrim));
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reopens the picker only once both permissions are held; a partial grant would ask again.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            pickPhotos();
        }
    }
}
