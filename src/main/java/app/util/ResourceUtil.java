/*
 * Gives static access to the application context, its resources, strings and colors, and converts
 * dp to pixels, all through MyApp.getAppInstance().
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.welnevia.app.tzzyzsbd.base.MyApp;

/**
 * 用于获取资源文件
 */

public class ResourceUtil {

    public static Context getContext() {
        return MyApp.getAppInstance();
    }

    public static int dpToPx(int dp) {
        float density = getResources2().getDisplayMetrics().density;
        // Rounds to the nearest pixel, the same as AppUtils.dpToPx.
        return (int) (dp * density + 0.5f);
    }

    public static Resources getResources2() {
        return getContext().getResources();
    }

    public static int getColor2(int id) {
        return getResources2().getColor (id);
    }

    public static String getString2(int id) {
        return getResources2().getString (id);
    }
}
