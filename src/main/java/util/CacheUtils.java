/*
 * Measures and clears the app's internal and external cache directories. Size is summed by a
 * recursive walk. Clearing deletes each directory's children but keeps the directories themselves.
 */
package util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import app.util.AppUtils;

public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Below 1024 bytes shows 0K; for example, 1536 bytes gives 1.50KB and 3145728 bytes gives
        // 3.00MB.
        return size < 1024 ? "0K" : size < 1024 * 1024 ? String.format(Locale.CHINA, "%.2fKB", size / 1024.0)
                : String.format(Locale.CHINA, "%.2fMB", size / (1024.0 * 1024));
    }

    public static void clearAllCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    AppUtils.deleteRecursively(child);
                }
            }
        }
    }

    private static long sizeOf(File file) {
        // A null directory, which getExternalCacheDir may return, counts as 0 bytes, and so does a
        // directory whose listing is null.
        if (file == null || file.isFile()) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
