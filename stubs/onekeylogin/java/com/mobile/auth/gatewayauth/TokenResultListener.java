// Stand-in for the carrier one-click login SDK's com.mobile.auth.gatewayauth.TokenResultListener (SDK not served here).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenFailed(String s);
}
