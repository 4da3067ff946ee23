/*
 * Shows one poster that the user can fill in, save and share. initViews reads the poster from the
 * "data" extra and the user from stored "user_info" JSON. It then loads the poster picture and a
 * QR code image fetched with the user's id, and prefills name and phone. The create button reports
 * the poster to the server, turns filled fields into plain bold text, hides empty ones, and swaps
 * itself for save and share. Save and share both render the whole poster layout to a bitmap: save
 * writes it to the gallery, while share compresses a cache copy and sends it to WeChat.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.GlideUtils;
import app.util.ScaledImageTarget;
import app.util.MmkvUtils;
import app.util.ResourceUtil;
import app.util.WxShareUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.HaibaoBean;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import network.ApiClient;
import network.ApiConfig;

import pub.devrel.easypermissions.EasyPermissions;

import event.EventMessage;
import event.EventType;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import observer.BaseObserver;

/**
 * 招生海报详情页
 */
public class ZhaoshenghaibaoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_zhaoshenghaibao_detail)
    ConstraintLayout layoutZhaoshenghaibaoDetail;
    @BindView(R.id.iv_zhaoshenghaibao_detail_img)
    ImageView ivZhaoshenghaibaoDetailImg;
    @BindView(R.id.iv_zhaoshenghaibao_detail_erweima)
    ImageView ivZhaoshenghaibaoDetailErweima;
    @BindView(R.id.tv_zhaoshenghaibao_detail_create)
    TextView tvZhaoshenghaibaoDetailCreate;
    @BindView(R.id.tv_zhaoshenghaibao_detail_save)
    TextView tvZhaoshenghaibaoDetailSave;
    @BindView(R.id.tv_zhaoshenghaibao_detail_share)
    TextView tvZhaoshenghaibaoDetailShare;

    @BindView(R.id.et_zhaoshenghaibao_detail_name)
    EditText etZhaoshenghaibaoDetailName;
    @BindView(R.id.et_zhaoshenghaibao_detail_phone)
    EditText etZhaoshenghaibaoDetailPhone;

    /**
     * Holds the most recent render of the poster layout. Save and share each overwrite it.
     */
    private Bitmap posterBitmap;
    /**
     * Parsed from the stored "user_info" JSON. Its id goes into the QR code URL.
     */
    private UserBean currentUser;
    /**
     * The poster passed in as JSON. Its id is sent by submitCreateRecord, and its image, name and
     * phone fill the screen.
     */
    private HaibaoBean haibao;

    /**
     * Saving needs both storage permissions. When they are missing, only the request with code 112
     * is made, and nothing is saved on that path.
     */
    private void savePosterWithPermission() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The capture covers the whole poster layout, including the QR code and the name and
            // phone fields as they look at that moment.
            posterBitmap = AppUtils.captureView(layoutZhaoshenghaibaoDetail);
            // The current time in milliseconds names the file, so each save writes a new image.
            String savedPath = AppUtils.saveImageToGallery(posterBitmap, System.currentTimeMillis() + ".jpg", ResourceUtil.getContext());
            // An empty path from saveImageToGallery counts as failure.
            if (!TextUtils.isEmpty(savedPath)) {
                ToastUtils.show(getString(R.string.save_success));
            } else {
                ToastUtils.show(getString(R.string.error_fail3));
            }
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.out_of_permission), 112, perms);
        }
    }

    /**
     * Sends the poster id. On success it posts UPDATE_HAIBAO_LIST on the default EventBus. On
     * failure it shows a toast and leaves the screen changes made by the create click in place.
     */
    private void submitCreateRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", haibao.getId());
        ApiClient.getInstance().getApiService().createHaibaoRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_HAIBAO_LIST));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(getString(R.string.error_fail3));
                    }
                });
    }

    @Override
    public void onShareWechatSuccess() {
        super.onShareWechatSuccess();
        // A successful WeChat share triggers loadConfig.
        loadConfig();
    }

    @Override
    protected void initViews() {
        // The poster arrives as JSON in the "data" extra.
        haibao = GsonUtils.fromJson(getIntent().getStringExtra("data"), HaibaoBean.class);
        viewLine.setVisibility(View.GONE);
        tvTitle.setText("招生海报");
        // An empty string is passed as the default when nothing is stored under "user_info".
        currentUser = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);

        // The QR code image comes from a backend path keyed by the user's id and is loaded like
        // any other image URL.
        String url = ApiConfig.hostUrl+ "school/getSchoolPageQRCode?userId="+currentUser.getId();
        GlideUtils.loadImage(this, url, ivZhaoshenghaibaoDetailErweima);

        // The poster picture is fetched as a bitmap into ScaledImageTarget, with the gray drawable
        // shown both while loading and on failure.
        Glide.with(this)
                .asBitmap()
                .load(haibao.getImg())
                .placeholder(R.drawable.gray)
                .error(R.drawable.gray)
                .into(new ScaledImageTarget(ivZhaoshenghaibaoDetailImg, false));

        etZhaoshenghaibaoDetailName.setText(haibao.getLoginName());
        etZhaoshenghaibaoDetailPhone.setText(haibao.getLoginPhone());
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhaoshenghaibao_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_zhaoshenghaibao_detail_create, R.id.tv_zhaoshenghaibao_detail_save, R.id.tv_zhaoshenghaibao_detail_share})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The request is sent before the screen changes, and nothing waits for its answer, so
            // the fields freeze even if it fails.
            case R.id.tv_zhaoshenghaibao_detail_create:
                submitCreateRecord();
                // An empty field is made INVISIBLE rather than GONE, so it keeps its space in the
                // layout but does not appear in the capture.
                if (TextUtils.isEmpty(etZhaoshenghaibaoDetailName.getText().toString())) {
                    etZhaoshenghaibaoDetailName.setVisibility(View.INVISIBLE);
                } else {
                    // A filled field is disabled and given a transparent background and bold type,
                    // so in the render it shows as plain text rather than as an input box.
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

                // After create, only save and share stay on screen, and nothing in this class
                // enables the frozen fields again.
                tvZhaoshenghaibaoDetailCreate.setVisibility(View.GONE);
                tvZhaoshenghaibaoDetailSave.setVisibility(View.VISIBLE);
                tvZhaoshenghaibaoDetailShare.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_zhaoshenghaibao_detail_save:
                savePosterWithPermission();
                break;
            case R.id.tv_zhaoshenghaibao_detail_share:
                // Share renders the layout afresh instead of reusing posterBitmap, so it reflects
                // the screen as it is now.
                Bitmap bitmap = AppUtils.captureView(layoutZhaoshenghaibaoDetail);
                posterBitmap = bitmap;
                // The render is written to the cache first. An empty path means the write failed,
                // and the share ends with a failure toast.
                String posterPath = AppUtils.saveImageToCache(bitmap, System.currentTimeMillis()+".jpg", ResourceUtil.getContext());
                if(!TextUtils.isEmpty(posterPath)){
                    // Luban compresses the cache copy into a shareImages folder under the app's
                    // external Pictures directory.
                    Luban.with(this)
                            .load(posterPath) // 传入要压缩的图片
                            .setTargetDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareImages").getAbsolutePath()) // 设置压缩后的图片目录
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // 压缩开始
                                }

                                // On success, the uncompressed cache copy is deleted before the
                                // compressed file is shared to WeChat. onError deletes it too and
                                // shows a toast.
                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功，返回压缩后的图片文件
                                    AppUtils.deleteFile(posterPath);
                                    WxShareUtils.shareImageToWx(ZhaoshenghaibaoDetailActivity.this, file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 压缩失败
                                    AppUtils.deleteFile(posterPath);
                                    ToastUtils.show(getString(R.string.share_failed));
                                }
                            }).launch(); // 启动压缩
                }else{
                    ToastUtils.show(getString(R.string.share_failed));
                }
                break;
        }
    }

    /**
     * Requests the config entry with id 10. The success handler only passes the response on to
     * BaseObserver, and an error calls dismissLoading.
     */
    public void loadConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", 10);
        ApiClient.getInstance().getApiService().getConfig(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                });
    }
}
