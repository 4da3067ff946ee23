/*
 * Both methods make the same call: they write a debug-level message through Android's Log.
 */
package app.util;

import android.util.Log;

public class LogUtils {

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
