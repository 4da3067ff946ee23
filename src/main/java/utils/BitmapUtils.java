/*
 * Captures views as bitmaps and writes bitmaps as JPEG at quality 90. The three capture methods
 * all delegate to AppUtils.captureView, and saveBitmap forwards to saveBitmapToFile.
 * saveBitmapToAlbum saves first and, only when a path comes back, asks the media scanner to index
 * the file so gallery apps list it.
 */
package utils;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.welnevia.app.tzzyzsbd.base.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.util.AppUtils;

public class BitmapUtils {

    public static Bitmap createBitmapFromView(View view) {
        return AppUtils.captureView(view);
    }

    public static Bitmap viewToBitmap(View view) {
        return AppUtils.captureView(view);
    }

    public static Bitmap getViewBitmap(View view) {
        return AppUtils.captureView(view);
    }

    /**
     * Writes a JPEG named fileName into dir; returns its path, or null on failure.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String fileName, String dir) {
        File file = new File(dir, fileName);
        // Creates any missing parent directories so FileOutputStream can open the file; an
        // existing file with that name is overwritten.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream on both success and failure, and any exception
        // makes the method return null.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static String saveBitmap(Bitmap bitmap, String fileName, String dir) {
        return saveBitmapToFile(bitmap, fileName, dir);
    }

    public static String saveBitmapToAlbum(Bitmap bitmap, String fileName, String dir) {
        String path = saveBitmapToFile(bitmap, fileName, dir);
        if (path != null) {
            MediaScannerConnection.scanFile(MyApp.getInstance(), new String[]{path}, null, null);
        }
        return path;
    }

    public static void deleteFile(String path) {
        AppUtils.deleteFile(path);
    }
}
