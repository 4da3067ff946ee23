/*
 * Keeps the application object in a static field, returned by both getInstance and getAppInstance
 * and used by MmkvUtils for its preferences. The WeChat and QQ clients are created only when
 * consent is stored. Without consent they stay null unless the setters supply them. The province
 * and city JSON is read lazily and then cached.
 */
package com.welnevia.app.tzzyzsbd.base;

import android.app.Application;

import app.util.MmkvUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.util.Scanner;

/**
 * Application singleton. After the privacy consent was given once, the SDKs are set up at every
 * launch, the same way SplashActivity does on the first agreement.
 */
public class MyApp extends Application {

    private static MyApp instance;
    private IWXAPI wxApi;
    private Tencent pushClient;
    private String cityJson;

    public static MyApp getInstance() {
        return instance;
    }

    public static MyApp getAppInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the consent check because MmkvUtils.getBoolean reaches the preferences
        // through getInstance().
        instance = this;
        if (MmkvUtils.getBoolean("is_agree_privacy", false)) {
            CrashReport.initCrashReport(this, "YOUR_ANALYTICS_APP_ID", false);
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            // The WeChat client is created and registered with the same app id that WxPayUtils
            // puts into pay requests.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            Tencent.setIsPermissionGranted(true);
            // The QQ client gets the same FileProvider authority that WxShareUtils uses.
            pushClient = Tencent.createInstance("YOUR_SHARE_APP_ID", this, "com.welnevia.app.tzzyzsbd.fileprovider");
        }
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    public Tencent getPushClient() {
        return pushClient;
    }

    public void setPushClient(Tencent pushClient) {
        this.pushClient = pushClient;
    }

    //省市县数据，首次使用时从assets读取
    public String getCityJson() {
        // The first call reads the asset and caches it, and an IOException is rethrown unchecked.
        // The \A delimiter makes Scanner return the whole stream as one token; an empty file makes
        // next() throw NoSuchElementException.
        if (cityJson == null) {
            try (Scanner scanner = new Scanner(getAssets().open("city.json"), "UTF-8")) {
                cityJson = scanner.useDelimiter("\\A").next();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return cityJson;
    }
}
