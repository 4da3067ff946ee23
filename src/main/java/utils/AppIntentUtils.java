/*
 * Answers two install queries: whether either of two fixed packages is present, stopping at the
 * first one found, and whether any activity can handle a given intent.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class AppIntentUtils {

    public static boolean isQqInstalled(Context context) {
        for (String pkg : new String[]{"com.tencent.mobileqq", "com.tencent.tim"}) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static boolean canResolve(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
