// Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport (a crash reporter contacts its servers). It sends
// nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
