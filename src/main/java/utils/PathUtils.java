/*
 * Creates app-specific picture subdirectories under external files storage and returns their
 * paths, and offers shortcuts for string resources and dp-to-px conversion.
 */
package utils;

import android.os.Environment;

import com.welnevia.app.tzzyzsbd.base.MyApp;

import java.io.File;

public class PathUtils {

    public static String getImageDir() {
        return dir("images");
    }

    public static String getSaveDir() {
        return dir("save");
    }

    public static String getString(int id) {
        return MyApp.getInstance().getString(id);
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 is 8.25,
        // plus 0.5 is 8.75, truncated to 8.
        return (int) (dp * MyApp.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String dir(String name) {
        File dir = new File(MyApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
