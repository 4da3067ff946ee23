/*
 * Runs the settings screen. It shows the current cache size and lets the user clear the cache. One
 * handler, dispatched by view id, also covers about, store rating, two web pages, two logout
 * actions and back. Cache clearing runs on a plain background thread and hands back to the UI
 * thread to refresh the size label and close the progress dialog. The login-only section is shown
 * or hidden from isLogin when the views are set up.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.CacheUtils;
import app.util.MmkvUtils;
import util.PackageUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.base.BaseActivity;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

public class MeSettingActivity extends BaseActivity {

    @BindView(2131362972)
    TextView tvTitle;

    @BindView(2131362893)
    TextView cacheSize;

    @BindView(2131362395)
    LinearLayout llMesettingLoginContainer;

    @Override
    protected int getLayoutId() {
        return 2131558452;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtil.getString2(2131886368));
        // The label stays blank when the size text equals a fixed string resource; the same
        // comparison decides whether clearing may start.
        if (getString(2131886462).equals(getCacheSize())) {
            cacheSize.setText("");
        } else {
            cacheSize.setText(getCacheSize());
        }
        updateLoginContainer();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({2131362154, 2131362892, 2131362897, 2131362898, 2131362896, 2131362394, 2131362894, 2131362895})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case 2131362394:
                // Clearing starts only when the size differs from that string; otherwise only a
                // toast is shown.
                if (!getString(2131886462).equals(getCacheSize())) {
                    clearCache();
                } else {
                    ToastUtils.show(getString(2131886463));
                }
                break;
            case 2131362154:
                onBackPressed();
                break;
            case 2131362892:
                openActivity(AboutUsActivity.class);
                break;
            case 2131362896:
                try {
                    // Opens the store page for this package. If nothing handles the market URI,
                    // startActivity throws ActivityNotFoundException, which lands in the catch and
                    // shows a toast.
                    Uri uri = Uri.parse("market://details?id=" + PackageUtils.getPackageInfo(this).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(getString(2131886461));
                    e.printStackTrace();
                }
                break;
            case 2131362898:
                // Both web entries reuse BaseWebViewActivity, passing the page address and title
                // in the bundle under url and title.
                bundle.putString("url", "https://docs.example/agreement.html");
                bundle.putString("title", getString(2131886556));
                openActivityWithBundle(BaseWebViewActivity.class, bundle);
                break;
            case 2131362897:
                bundle.putString("url", "https://policy.example/privacy.html");
                bundle.putString("title", getString(2131886555));
                openActivityWithBundle(BaseWebViewActivity.class, bundle);
                break;
            case 2131362894:
                // Both account cases overwrite user_info, set is_login to false and post an
                // EXIT_LOGIN event before closing the screen; only the toast text differs.
                MmkvUtils.putString("", "user_info");
                MmkvUtils.putBoolean(false, "is_login");
                EventBus.getDefault().post(new EventMessage(EventType.EXIT_LOGIN));
                ToastUtils.show("注销成功");
                finish();
                break;
            case 2131362895:
                MmkvUtils.putString("", "user_info");
                MmkvUtils.putBoolean(false, "is_login");
                EventBus.getDefault().post(new EventMessage(EventType.EXIT_LOGIN));
                ToastUtils.show("退出登录成功");
                finish();
                break;
        }
    }

    private String getCacheSize() {
        // Returns null when CacheUtils throws, so a caller comparing it with the resource string
        // takes the non-matching branch.
        String cacheSize = null;
        try {
            cacheSize = CacheUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    private void clearCache() {
        // 展示清理中进度框
        showMessage(getString(2131886198));
        // Clearing runs off the UI thread so the progress dialog stays responsive; view updates
        // come back through runOnUiThread.
        new Thread(() -> {
            clearCacheInBackground();
        }).start();
    }

    private void clearCacheInBackground() {
        CacheUtils.clearAllCache(MeSettingActivity.this);
        // Views may only be touched on the UI thread, hence the hand-off.
        runOnUiThread(() -> refreshCacheSize());
    }

    /**
     * Runs on the UI thread. It re-reads the size after clearing and applies the same blank-label
     * rule as initViews, then closes the dialog.
     */
    private void refreshCacheSize() {
        // 获取清理完成后的缓存大小
        String cacheSizeText = getCacheSize();

        // UI 更新操作，将获取完成的内容显示在页面上
        if (getString(2131886462).equals(cacheSizeText)) {
            cacheSize.setText("");
        } else {
            cacheSize.setText(getCacheSize());
        }
        runOnUiThread(() -> onCacheCleared());
    }

    private void onCacheCleared() {
        // 关闭进度框并提示清理成功
        dismissLoading();
        ToastUtils.show(getString(2131886196));
    }

    public void updateLoginContainer() {
        // Called from initViews; the section keeps its visibility until this runs again.
        if (!isLogin()) {
            llMesettingLoginContainer.setVisibility(View.GONE);
        } else {
            llMesettingLoginContainer.setVisibility(View.VISIBLE);
        }
    }
}
