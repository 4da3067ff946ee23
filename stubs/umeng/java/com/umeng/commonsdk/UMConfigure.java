// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (the served SDK fails verification here and contacts its
// servers). It sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
