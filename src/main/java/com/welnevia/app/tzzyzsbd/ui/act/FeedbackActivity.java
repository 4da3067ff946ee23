/*
 * Feedback form where the user types a description, with a live character counter, and attaches up
 * to three photos through a sortable photo grid and picker. Submitting requires login and a
 * description of at least 7 characters; without photos the text is posted at once. With photos,
 * control runs compressImages, then uploadThenSubmit, uploadImages, submitImageUrls and finally
 * submitFeedback, each step starting the next from its completion callback. uploadImages relies on
 * uploadToken, which fetchUploadToken sets asynchronously when initViews runs. A loading message
 * is shown before submission and dismissed on the final response or on an error along the way.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.QiNiuTokenBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import pub.devrel.easypermissions.EasyPermissions;

import toast.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import upload.CompressCallback;
import upload.QiniuUploader;
import upload.UploadCompleteCallback;

import app.util.Md5Utils;
import app.util.MmkvUtils;
import app.util.ResourceUtil;

/**
 * 反馈 activity
 */
public class FeedbackActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_info_jiucuo_input)
    EditText etInfoJiucuoInput;
    @BindView(R.id.tv_info_jiucuo_input_number)
    TextView tvInfoJiucuoInputNumber;
    @BindView(R.id.photoInfoJiucuo)
    BGASortableNinePhotoLayout photoInfoJiucuo;
    @BindView(R.id.btn_info_jiucuo)
    TextView btnInfoJiucuo;

    /**
     * Null until the token request succeeds; uploads use whatever value it holds at that moment.
     */
    private String uploadToken;

    @Override
    protected int getLayoutId() {
        return 2131558441;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        //透明状态栏
        setTransparentStatusBar();
    }

    @Override
    protected void initViews() {
        // Requested first so the token can arrive while the user fills in the form.
        fetchUploadToken();
        tvTitle.setText(ResourceUtil.getString2(2131886293));

        // 配置图片选择器
        photoInfoJiucuo.setDelegate(this);
        // Caps the grid at 3; the picker later asks only for the slots still free.
        photoInfoJiucuo.setMaxItemCount(3);

        // 监听输入框变化
        etInfoJiucuoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, e.g. "42/150".
                tvInfoJiucuoInputNumber.setText(etInfoJiucuoInput.getText().toString().length() + "/150");
                updateSubmitButton();
            }
        });
    }

    // 更新提交按钮状态
    private void updateSubmitButton() {
        // The button is disabled only when there are no photos and no text; enabled does not mean
        // the text passes the 7-character check at submit.
        String content = etInfoJiucuoInput.getText().toString();
        ArrayList<String> photos = photoInfoJiucuo.getData();

        if (photos.size() > 0) {
            btnInfoJiucuo.setEnabled(true);
            btnInfoJiucuo.setBackgroundColor(ResourceUtil.getColor2(2131099729));
        } else if (TextUtils.isEmpty(content)) {
            btnInfoJiucuo.setEnabled(false);
            btnInfoJiucuo.setBackgroundColor(ResourceUtil.getColor2(2131099771));
        } else {
            btnInfoJiucuo.setEnabled(true);
            btnInfoJiucuo.setBackgroundColor(ResourceUtil.getColor2(2131099729));
        }
    }

    @OnClick({R.id.TvOther, R.id.btn_info_jiucuo})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.TvOther:
                onBackPressed();
                break;
            case R.id.btn_info_jiucuo:
                // Not logged in sends the user to phone login and abandons the submit.
                if (!isLogin()) {
                    openActivity(LoginPhoneActivity.class);
                    return;
                }

                String content = etInfoJiucuoInput.getText().toString();

                // 校验文字描述长度
                if (StringUtils.isNullOrEmpty(content)) {
                    ToastUtils.show("问题描述文字不能少于7字");
                    return;
                }
                if (content.length() < 7) {
                    ToastUtils.show("问题描述文字不能少于7字");
                    return;
                }

                // With photos, the loading message stays up across compression and upload until
                // the feedback call ends.
                if (photoInfoJiucuo.getData().size() > 0) {
                    // 有图片 - 先压缩,再上传
                    showMessage(ResourceUtil.getString2(2131886341));
                    compressImages(photoInfoJiucuo.getData(), this::uploadThenSubmit);
                } else {
                    // 无图片,直接提交问题描述
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show(ResourceUtil.getString2(2131886510));
                        return;
                    }
                    showMessage(ResourceUtil.getString2(2131886341));
                    submitFeedback(null);
                }
                break;
        }
    }

    // 处理图片上传和数据提交
    private void uploadThenSubmit(List<File> files) {
        // Chains the compressed files into upload, whose URLs go on to submission.
        uploadImages(files, this::submitImageUrls);
    }

    // 提交图片URL
    private void submitImageUrls(List<String> urls) {
        // Copies into an ArrayList because submitFeedback takes that type.
        ArrayList<String> targetList = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            targetList.add(urls.get(i));
        }
        submitFeedback(targetList);
    }

    // 上传图片到七牛云
    private void uploadImages(List<File> files, UploadCompleteCallback callback) {
        // All uploads start at once; the callback fires when the success count equals the file
        // count, so URLs are in completion order, not photo order. A failed upload dismisses the
        // loading message and shows a toast, and that batch never reaches the callback.
        QiniuUploader uploader = new QiniuUploader();
        List<String> urlList = new ArrayList<>();
        urlList.clear();
        for (int i = 0; i < files.size(); i++) {
            // Key is "picDynamic/<md5 of the current time to the millisecond and the photo index>.jpg".
            String key = String.format("%s/%s.jpg", "picDynamic", Md5Utils.md5(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date()) + "_" + i));
            uploader.upload(files.get(i).getAbsolutePath(), key, uploadToken, new QiniuUploader.UploadCallback() {
                @Override
                public void onFailure(ResponseInfo info) {
                    dismissLoading();
                    ToastUtils.show(ResourceUtil.getString2(2131886622));
                }

                @Override
                public void onSuccess(String secondaryUrl) {
                    urlList.add(secondaryUrl);
                    if (files.size() == urlList.size()) {
                        callback.onComplete(urlList);
                    }
                }
            });
        }
    }

    // 提交反馈数据到服务端
    private void submitFeedback(ArrayList<String> imageUrls) {
        // Images are joined with '#', e.g. ["a","b","c"] becomes "a#b#c"; a null or empty list
        // sends "".
        Map<String, Object> body = new HashMap<>();
        body.put("appType", 3);
        body.put("content", etInfoJiucuoInput.getText().toString());

        // 处理图片列表
        StringBuilder picturesBuilder = new StringBuilder();
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.size(); i++) {
                picturesBuilder.append(imageUrls.get(i));
                if (i < imageUrls.size() - 1) {
                    picturesBuilder.append("#");
                }
            }
        }
        body.put("imgs", picturesBuilder.toString());

        // 调用API提交数据
        MmkvUtils.getString("user_info", "");
        // Runs the request on an IO thread and handles the result on the main thread; on success
        // it shows the server's message and closes the screen.
        ApiClient.getInstance().getApiService().addFeedback(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> bean) {
                super.onNext(bean);
                dismissLoading();

                // 显示服务端返回的信息
                ToastUtils.show(bean.getInfo());

                // 返回上一页
                onBackPressed();
            }

            @Override
            public void onError(Throwable e1) {
                super.onError(e1);
                dismissLoading();
            }
        });
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview with request code 2, passing the current photos as both previewed and
        // selected, so the preview's result can replace the whole set.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(photoInfoJiucuo.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), 2);
    }


    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing a photo does not call updateSubmitButton, so the button state is refreshed only
        // on later text edits or picker results.
        photoInfoJiucuo.removeItem(position);
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add cell goes through the permission check in openPhotoPicker.
        openPhotoPicker();
    }

    // 打开图片选择器
    private void openPhotoPicker() {
        // 检查并请求权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // Both storage write and camera must be held; otherwise they are requested with code 111.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 权限已授予
            File takePhotoDir;
            // From Android 11 camera shots go to an app-specific pictures folder, on older
            // versions to an uploadImg folder at the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                takePhotoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "uploadImg");
            } else {
                takePhotoDir = new File(Environment.getExternalStorageDirectory(), "uploadImg");
            }
            Intent intent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(photoInfoJiucuo.getMaxItemCount() - photoInfoJiucuo.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(intent, 1);
        } else {
            // 申请权限
            EasyPermissions.requestPermissions(this, getResources().getString(2131886542), 111, perms);
        }
    }

    // 监听权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the system result into the onPermissionsGranted and
        // onPermissionsDenied calls below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // Any denial, for any request code, shows the same message.
        ToastUtils.show(ResourceUtil.getString2(2131886543));
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        // A grant reopens the picker once every permission is held, whatever the request code.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            openPhotoPicker();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results (code 1) are appended only when the user confirmed; preview results (code
        // 2) replace the whole set, which picks up removals made in the preview.
        if (resultCode == RESULT_OK && requestCode == 1) {
            photoInfoJiucuo.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            updateSubmitButton();
        } else if (requestCode == 2) {
            photoInfoJiucuo.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            updateSubmitButton();
        }
    }

    // 压缩图片, GIF 不压缩
    private void compressImages(List<String> paths, CompressCallback callback) {
        // Compressions run in parallel; the callback fires once the count of results equals the
        // number of paths, so files arrive in completion order.
        List<File> fileArrayList = new ArrayList<>();
        fileArrayList.clear();
        for (int i = 0; i < paths.size(); i++) {
            Luban.with(this)
                    .load(paths.get(i))
                    .filter(it -> shouldCompress(it))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            fileArrayList.add(file);
                            if (paths.size() == fileArrayList.size()) {
                                callback.onCompressed(fileArrayList);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error dismisses the loading message, and the count can no longer
                            // reach the total, so this batch is not uploaded.
                            dismissLoading();
                            ToastUtils.show(ResourceUtil.getString2(2131886622));
                        }
                    }).launch();
        }
    }

    /**
     * 针对GIF返回false,不进行压缩
     */
    private static boolean shouldCompress(String input) {
        // An empty path is treated like a GIF and left uncompressed.
        if (TextUtils.isEmpty(input)) return false;
        return !input.toLowerCase().endsWith(".gif");
    }

    public void fetchUploadToken() {
        ApiClient.getInstance().getApiService().getQiNiuToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<QiNiuTokenBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<QiNiuTokenBean> baseBean) {
                super.onNext(baseBean);
                // Stores the token for later uploads; a failed request only shows a toast and
                // leaves the previous value in place.
                uploadToken = baseBean.getData().getToken();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils.show(ResourceUtil.getString2(2131886298));
            }
        });
    }
}
