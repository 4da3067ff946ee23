/*
 * Shows the launch screen and, on the first run, a privacy consent dialog before anything else
 * starts. Consent is stored under "is_agree_privacy" through MmkvUtils. Agreeing saves it, sets up
 * crash reporting, Umeng analytics, the WeChat API and the Tencent SDK, and hands the last two to
 * MyApp. Declining finishes this activity, and stored consent skips the dialog. Both the agree and
 * skip paths end in a 2-second timer that opens MainActivity and finishes this screen; onDestroy
 * cancels that timer.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.app.Dialog;

import app.util.MmkvUtils;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.base.MyApp;
import com.welnevia.app.tzzyzsbd.view.dialog.AgreeDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import network.SchedulerUtils;

import com.tencent.tauth.Tencent;

public class SplashActivity extends BaseActivity {

    /**
     * Handle for the pending 2-second timer, kept so onDestroy can cancel it.
     */
    private Disposable startDisposable;
    private IWXAPI wxApi;
    private Tencent platformHelper;
    private AgreeDialog agreeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        boolean agree = MmkvUtils.getBoolean("is_agree_privacy", false);
        // The SDKs are set up only inside onAgree. Nothing is initialised before consent, and once
        // consent is stored this activity initialises none of them.
        if (!agree) {
            agreeDialog = new AgreeDialog(this);
            agreeDialog.setDialogListener(new AgreeDialog.DialogListener() {
                @Override
                public void onAgree() {
                    // Consent is saved first, so a later launch skips the dialog.
                    MmkvUtils.put(true, "is_agree_privacy");
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_ANALYTICS_APP_ID", false);
                    //初始化友盟
                    UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                    // Reuses an existing instance if onAgree runs more than once.
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                    }

                    // 将该app注册到微信
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");

                    // The permission flag is set before createInstance is called.
                    Tencent.setIsPermissionGranted(true);
                    platformHelper = Tencent.createInstance("YOUR_SHARE_APP_ID", getApplicationContext(),
                            "com.welnevia.app.tzzyzsbd.fileprovider");
                    MyApp.getInstance().setPushClient(platformHelper);
                    MyApp.getInstance().setWxApi(wxApi);

                    // The main screen opens only after consent and setup are done.
                    startMainDelayed();
                }

                @Override
                public void onDisagree() {
                    // Declining finishes the splash without starting the timer, so MainActivity is
                    // never opened.
                    finish();
                }
            });
            agreeDialog.show();
        } else {
            startMainDelayed();
        }
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer from opening MainActivity after the splash is destroyed, for
        // example when the user backs out during the 2 seconds.
        if (startDisposable != null) {
            startDisposable.dispose();
        }
        // Dismissing here avoids leaving the dialog on a destroyed window.
        if (agreeDialog != null) {
            agreeDialog.dismiss();
            agreeDialog.cancel();
            agreeDialog = null;
        }
    }

    public void startMainDelayed() {
        // Fires once after 2000 ms. The subscription is stored so that onDestroy can dispose it.
        startDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        openActivityAndFinish(MainActivity.class);
                    }
                });
    }
}
