/*
 * Fills a WeChat pay request from the fixed ids and the given prepay id, signs it, and sends it
 * through MyApp's IWXAPI. That client is null unless MyApp created it after privacy consent.
 */
package app.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.welnevia.app.tzzyzsbd.base.MyApp;

import java.util.UUID;

public class WxPayUtils {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    private static final String PAY_KEY = "YOUR_WECHAT_PAY_KEY";

    /**
     * Hands the prepay order to WeChat; the result arrives in wxapi.WXPayEntryActivity.
     */
    public static void sendPayRequest(Context context, String prepayId) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // The nonce is a random UUID with its dashes removed (32 hex characters). The timestamp is
        // the current time in whole seconds.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signed text lists the fields in alphabetical key order with the key appended last.
        // The MD5 hex is then upper-cased.
        req.sign = Md5Utils.md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + prepayId + "&timestamp=" + req.timeStamp + "&key=" + PAY_KEY).toUpperCase();
        MyApp.getAppInstance().getWxApi().sendReq(req);
    }
}
