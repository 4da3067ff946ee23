/*
 * Fills a poster layout with a QR image loaded from the server for the stored user's id, plus a
 * name and phone taken from either the user's school or teacher record. The user can then lock the
 * text fields, save the layout as an image, or share it as a chat message or timeline post through
 * WxShareUtils. All three outputs take a fresh snapshot of the layout into shareBitmap, so any
 * edits or the create step show up in the image. The share paths pass 10 with the is_login key,
 * and onResume later reads that value to decide whether to call reportLoginState.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;

import toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import network.ApiConfig;
import network.ApiClient;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import utils.BitmapUtils;
import app.util.GsonUtils;
import app.util.GlideUtils;
import utils.PathUtils;
import app.util.WxShareUtils;
import app.util.MmkvUtils;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZhaoshengHuachelActivity extends BaseActivity {


    @BindView(R.id.layout_zhaoshenghaibao_detail)
    ConstraintLayout layoutZhaoshenghaibaoDetail;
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
    @BindView(R.id.iv_tikuma)
    ImageView ivTikuma;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set in initViews from the school or teacher record; they stay null when the chosen record is
     * absent.
     */
    private String schoolName;
    private String schoolPhone;
    /**
     * Replaced on every save or share with a new snapshot of the poster layout, and never cleared
     * here.
     */
    private Bitmap shareBitmap;
    /**
     * Parsed in initViews from the JSON kept under user_info, with an empty string as the default
     * when nothing is stored.
     */
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhaosheng_haibao_detail;
    }

    /**
     * Runs each time the screen comes back to the foreground, including the return from a share,
     * so a flag set by a share is checked here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        checkLoginState();
    }

    /**
     * A missing value reads as the default 9, so nothing is sent; only exactly 10 triggers the
     * report. The flag is not reset here, so every later resume reports again.
     */
    public void checkLoginState() {
        int isLogin = MmkvUtils.getInt("is_login",9);
        if (isLogin == 10){
            reportLoginState(isLogin);
        }
    }

    @Override
    protected void initViews() {
        tvTitle.setText("海报分享");

        userBean = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
        // Both image views load the same URL, built from the base URL and the user id; for user id
        // 42 the path ends in school/getQuestionBankQRCode?userId=42.
        GlideUtils.loadImage(this, ApiConfig.BASE_URL+"school/getQuestionBankQRCode?userId="+userBean.getId(),ivZhaoshenghaibaoDetailErweima);
        GlideUtils.loadImage(this, ApiConfig.BASE_URL+"school/getQuestionBankQRCode?userId="+userBean.getId(),ivTikuma);
        // The school type decides the source: the school's title and phone, or the teacher's name
        // and phone.
        if (userBean.isSchoolType()) {
            UserBean.SchoolDTO school = userBean.getSchool();
            if (school != null) {
                schoolName = school.getTitle();
                schoolPhone = school.getPhone();
            }
        }else {
            UserBean.SchoolTeacherDTO schoolTeacher = userBean.getSchoolTeacher();
            if (schoolTeacher != null) {
                schoolName = schoolTeacher.getName();
                schoolPhone=schoolTeacher.getPhone();
            }
        }
        // Shows the derived values in editable fields, so the user can change them before creating
        // the poster.
        etZhaoshenghaibaoDetailName.setText(schoolName);
        etZhaoshenghaibaoDetailPhone.setText(schoolPhone);
    }

    /**
     * One handler serves all five ids, and the binding class wires each id to it through a
     * debouncing listener.
     */
    @OnClick({R.id.tv_zhaoshenghaibao_detail_create, R.id.tv_zhaoshenghaibao_detail_save, R.id.tv_zhaoshenghaibao_detail_share, R.id.tv_zhaoshenghaibao_detail_share_wxpy, R.id.iv_back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // An empty field is made INVISIBLE, which keeps its space in the layout. A filled
            // field is disabled, given a transparent background and set in bold, so it reads as
            // plain text in the snapshot. The create button is then removed and the three output
            // buttons are shown.
            case R.id.tv_zhaoshenghaibao_detail_create:
                if (TextUtils.isEmpty(etZhaoshenghaibaoDetailName.getText().toString())) {
                    etZhaoshenghaibaoDetailName.setVisibility(View.INVISIBLE);
                }else {
                    etZhaoshenghaibaoDetailName.setEnabled(false);
                    etZhaoshenghaibaoDetailName.setBackgroundColor(Color.TRANSPARENT);
                    etZhaoshenghaibaoDetailName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (TextUtils.isEmpty(etZhaoshenghaibaoDetailPhone.getText().toString())) {
                    etZhaoshenghaibaoDetailPhone.setVisibility(View.INVISIBLE);
                }else {
                    etZhaoshenghaibaoDetailPhone.setEnabled(false);
                    etZhaoshenghaibaoDetailPhone.setBackgroundColor(Color.TRANSPARENT);
                    etZhaoshenghaibaoDetailPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                tvZhaoshenghaibaoDetailCreate.setVisibility(View.GONE);
                tvZhaoshenghaibaoDetailSave.setVisibility(View.VISIBLE);
                tvZhaoshenghaibaoDetailShare.setVisibility(View.VISIBLE);
                tvZhaoshenghaibaoDetailShareWxpy.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_zhaoshenghaibao_detail_save:
                savePosterToAlbum();
                break;
            case R.id.tv_zhaoshenghaibao_detail_share:
                // Passes 10 with the is_login key before sharing; this is the value
                // checkLoginState looks for on the next onResume.
                int isLogin2 = 10;
                MmkvUtils.putInt(isLogin2,"is_login");
                // Captures the layout in its current state, so whatever the create step hid or
                // locked is reflected in the image.
                shareBitmap = BitmapUtils.createBitmapFromView(layoutZhaoshenghaibaoDetail);
                // 保存 Bitmap 到本地文件
                String path = BitmapUtils.saveBitmapToFile(shareBitmap, System.currentTimeMillis() + ".jpg", PathUtils.getImageDir());
                // An empty path means the bitmap could not be written, so no compression starts
                // and only the failure message is shown.
                if (!TextUtils.isEmpty(path)) {

                    // Compresses into the app's own Pictures/shareImages folder. On success the
                    // uncompressed file is deleted and the compressed copy is shared. On error
                    // the uncompressed file is deleted and a failure message is shown.
                    Luban.with(this).load(path)
                            .setTargetDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareImages").getAbsolutePath()).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File imageFile) {
                                    BitmapUtils.deleteFile(path);

                                    WxShareUtils.shareImageToWx(ZhaoshengHuachelActivity.this, imageFile.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    BitmapUtils.deleteFile(path);
                                    ToastUtils.show(getString(R.string.string_share_fail));
                                }
                            }).launch();

                } else {
                    ToastUtils.show(getString(R.string.string_share_fail));
                }
                break;
            case R.id.tv_zhaoshenghaibao_detail_share_wxpy:
                // Same flow as the share case above, except the compressed image goes to
                // shareImageToTimeline instead of shareImageToWx.
                int isLogin3 = 10;
                MmkvUtils.putInt(isLogin3,"is_login");
                // The file name is the current time in milliseconds plus .jpg, so repeated taps
                // write separate files.
                shareBitmap = BitmapUtils.createBitmapFromView(layoutZhaoshenghaibaoDetail);
                // 保存 Bitmap 到本地文件
                String path1 = BitmapUtils.saveBitmapToFile(shareBitmap, System.currentTimeMillis() + ".jpg", PathUtils.getImageDir());
                if (!TextUtils.isEmpty(path1)) {

                    // Compresses into the same shareImages folder as the share case. On success or
                    // error, the uncompressed file at path1 is deleted.
                    Luban.with(this).load(path1)
                            .setTargetDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareImages").getAbsolutePath()).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File imageFile1) {
                                    BitmapUtils.deleteFile(path1);

                                    WxShareUtils.shareImageToTimeline(ZhaoshengHuachelActivity.this, imageFile1.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    BitmapUtils.deleteFile(path1);
                                    ToastUtils.show(getString(R.string.string_share_fail));
                                }
                            }).launch();


                } else {
                    ToastUtils.show(getString(R.string.string_share_fail));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs both storage permissions. When they are held, the layout is snapshotted and written
     * with saveBitmapToAlbum, and an empty returned path shows the failure message. Otherwise
     * permission is requested with request code 112 and nothing is saved on this tap.
     */
    private void savePosterToAlbum() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {

            shareBitmap = BitmapUtils.createBitmapFromView(layoutZhaoshenghaibaoDetail);
            String path = BitmapUtils.saveBitmapToAlbum(shareBitmap, System.currentTimeMillis() + ".jpg", PathUtils.getImageDir());
            if (!TextUtils.isEmpty(path)) {
                ToastUtils.show(getString(R.string.string_save_success));
            } else {
                ToastUtils.show(getString(R.string.string_save_fail));
            }

        } else {
            // 如果权限未授予，则请求权限
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.string_enable_permission_save_img), 112, permissions);

        }
    }

    /**
     * Sends a map with the single key id, for example {"id": 10}. The request runs on the io
     * scheduler and the result is delivered on the main thread.
     */
    public void reportLoginState(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        ApiClient.getInstance().getApiService().submitLoginState(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {

                    // Both callbacks only defer to BaseObserver, so the response body is not used
                    // by this screen.
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
