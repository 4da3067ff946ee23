// Stand-in for the carrier one-click login SDK's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (SDK not served
// here). It sends nothing anywhere and always reports the service unavailable, so the app falls back to phone + SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void checkEnvAvailable(int type) {
        listener.onTokenFailed("{\"code\":\"-1\",\"msg\":\"本机号码一键登录不可用\"}");
    }
}
