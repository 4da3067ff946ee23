/*
 * Shows one of two template images, picked by the "join_type" extra, and lets the user save that
 * image to storage. initViews binds the views and then loads the template. The save button
 * captures whatever the ImageView is currently drawing as a bitmap and writes it as a JPEG named
 * by timestamp. If storage permissions are missing, it asks for them instead of saving.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;

import toast.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

import utils.BitmapUtils;
import app.util.GlideUtils;
import utils.PathUtils;

public class DownLoadWorkActivity extends BaseActivity {

    @BindView(R.id.iv_muban)
    ImageView ivMuban;
    @BindView(R.id.head_title)
    TextView headTitle;

    /**
     * Defaults to 1 when there are no extras or no key; any value other than 1 picks the second
     * template.
     */
    private int joinType = 1;
    private Bitmap cachedBitmap;

    @Override
    protected int getLayoutId() {
        return 2131558438;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        loadTemplate();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                saveTemplate();
                break;
        }
    }


    private void saveTemplate() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The bitmap holds what the view draws at this moment, so a tap before the image loads
            // saves whatever is shown instead.
            cachedBitmap = BitmapUtils.getViewBitmap(ivMuban);
            // The file name comes from the current milliseconds, e.g. 1234567890123.jpg, so each
            // save writes a new file.
            String path = BitmapUtils.saveBitmap(cachedBitmap, System.currentTimeMillis() + ".jpg", PathUtils.getSaveDir());
            // An empty or null path means the write failed, so the failure message is shown.
            if (!TextUtils.isEmpty(path)) {
                ToastUtils.show(getString(2131886546));
            } else {
                ToastUtils.show(getString(2131886539));
            }
        } else {
            // Request code 112 marks this request in the permission result; nothing is saved on
            // this tap.
            EasyPermissions.requestPermissions(this, getResources().getString(2131886543), 112, perms);
        }
    }

    private void loadTemplate() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            joinType = bundle.getInt("join_type", 1);
        }

        if (joinType == 1) {
            headTitle.setText("机构工作证明模板");
            GlideUtils.loadImage(this, "https://files.example/work_cert.jpg", ivMuban);
        } else {
            headTitle.setText("管理员授权证明模板");
            GlideUtils.loadImage(this, "https://files.example/admin_auth.jpg", ivMuban);
        }
    }
}
