// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (SDK not served here).
package com.tencent.tauth;

public interface IUiListener {
    void onError(UiError error);
}
