/*
 * Subclasses supply a layout id and initViews(). onCreate runs initPreContent before setting the
 * layout, then binds views, registers with EventBus, and only then calls initViews. onDestroy
 * reverses the binding and registration and closes any loading dialog. onEventMessage sends each
 * known event type to an empty hook that subclasses override. The one-click login helpers share
 * one listener that falls back to the phone login screen.
 */
package com.welnevia.app.tzzyzsbd.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.MmkvUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import event.EventMessage;
import event.EventType;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: layout from getLayoutId(), ButterKnife binding, EventBus events turned
 * into the on* hooks, the loading dialog and the login helpers.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate; onDestroy unbinds it, assuming onCreate completed.
     */
    private Unbinder unbinder;
    /**
     * Created lazily on the first showMessage and reused afterwards. It stays null if no message
     * was ever shown.
     */
    private LoadingDialog loadingDialog;

    /**
     * Only the failure callback is handled, and it opens the phone-number login screen.
     */
    private final TokenResultListener tokenResultListener = new TokenResultListener() {
        @Override
        public void onTokenFailed(String s) {
            //一键登录不可用时改用手机号验证码登录
            openActivity(LoginPhoneActivity.class);
        }
    };

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a subclass can adjust the window, for example with
        // setTransparentStatusBar, before the layout is inflated.
        initPreContent();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // EventBus rejects a subscriber class with no @Subscribe methods. onEventMessage supplies
        // one for every subclass, so this registration always has a subscriber method.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        dismissLoading();
    }

    public void initPreContent() {
    }

    /**
     * Lets content draw under a transparent status bar. LIGHT_STATUS_BAR switches the bar's icons
     * to dark for light backgrounds.
     */
    public void setTransparentStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityWithBundle(Class<?> cls, Bundle extras) {
        startActivity(new Intent(this, cls).putExtras(extras));
    }

    /**
     * Starts the next screen before finishing this one, so Back does not return here.
     */
    public void openActivityAndFinish(Class<?> cls) {
        openActivity(cls);
        finish();
    }

    public void openActivityAndFinishWithBundle(Class<?> cls, Bundle extras) {
        openActivityWithBundle(cls, extras);
        finish();
    }

    /**
     * Reads the flag stored under "is_login" through MmkvUtils; a missing value counts as logged
     * out.
     */
    public boolean isLogin() {
        return MmkvUtils.getBoolean("is_login", false);
    }

    /**
     * Obtains the helper with the shared listener ahead of use, without starting a check.
     */
    public void prepareOneClickLogin() {
        PhoneNumberAuthHelper.getInstance(this, tokenResultListener);
    }

    /**
     * Failures arrive in tokenResultListener, which switches to the phone login screen.
     */
    public void startOneClickLogin() {
        // 2: 一键登录
        PhoneNumberAuthHelper.getInstance(this, tokenResultListener).checkEnvAvailable(2);
    }

    /**
     * Same as startOneClickLogin.
     */
    public void showLogin() {
        startOneClickLogin();
    }

    /**
     * Shows the loading dialog with msg as its text rather than a toast. Repeated calls reuse one
     * dialog and only replace the text.
     */
    public void showMessage(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(msg);
    }

    /**
     * Does nothing when no dialog has been created; hideLoading is an alias.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    /**
     * The refresh header and footer are both tinted with R.color.main_color.
     */
    public ClassicsHeader createClassicsHeader() {
        return new ClassicsHeader(this).setAccentColor(ContextCompat.getColor(this, R.color.main_color));
    }

    public ClassicsFooter createClassicsFooter() {
        return new ClassicsFooter(this).setAccentColor(ContextCompat.getColor(this, R.color.main_color));
    }

    /**
     * Empty implementations satisfy EasyPermissions.PermissionCallbacks; subclasses override the
     * one they need.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Delivered on the main thread, so hooks may touch views. Event types not listed here are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        switch (msg.getType()) {
            case EventType.LOGIN_SUCCESS:
                onLoginSuccess();
                break;
            case EventType.EXIT_LOGIN:
                onExitLogin();
                break;
            case EventType.JEEP_ZHAOSHENG:
                onZhaoshengJeep(msg.getIntValue());
                break;
            case EventType.SHARE_WECHAT_SUCCESS:
                onShareWechatSuccess();
                break;
            case EventType.REFRESH_SCHOOL_DETAIL:
                onRefreshSchoolDetail();
                break;
            case EventType.SELECT_SUBJECT:
                onSubjectSelected(msg.getIntValue(), msg.getIntValue2(), msg.getStringValue());
                break;
            // A phone change fires both hooks with the same number, onPhoneChanged first.
            case EventType.MODIFY_PHONE_SUCCESS:
                onPhoneChanged(msg.getStringValue());
                onPhoneBound(msg.getStringValue());
                break;
            case EventType.UPDATE_HAIBAO_LIST:
                onUpdateHaibaoList();
                break;
            case EventType.PAY_STATUS:
                onPayStatus(msg.getIntValue());
                break;
            case EventType.WECHAT_BIND_SUCCESS:
                onWechatBindSuccess(msg.getStringValue());
                break;
        }
    }

    /**
     * Every hook from here down is empty by default; a screen overrides only the events it reacts
     * to.
     */
    public void onLoginSuccess() {
    }

    public void onExitLogin() {
    }

    public void onZhaoshengJeep(int position) {
    }

    public void onShareWechatSuccess() {
    }

    public void onRefreshSchoolDetail() {
    }

    public void onSubjectSelected(int level, int isRecheck, String name) {
    }

    public void onPhoneChanged(String phone) {
    }

    public void onPhoneBound(String phone) {
    }

    public void onUpdateHaibaoList() {
    }

    public void onPayStatus(int status) {
    }

    public void onWechatBindSuccess(String code) {
    }
}
