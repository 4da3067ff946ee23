// Stand-in for the QQ open SDK's com.tencent.tauth.UiError (SDK not served here).
package com.tencent.tauth;

public class UiError {
}
