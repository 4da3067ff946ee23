/*
 * Static helpers used across the app: clipboard, dialer, browser and external app launching, time
 * parsing and formatting, money formatting, dp/sp to pixel conversion, phone checks and masking,
 * code mapping, screen-size caching, and bitmap capture and saving. Several helpers reach the
 * application through ResourceUtil.getContext() or MyApp.getInstance(), so the application object
 * must exist before they run. Screen size is kept in two places: the public static fields, and the
 * values stored through MmkvUtils that getScreenWidth and getScreenHeight read. initScreenSize
 * writes both. captureView returns a Bitmap that saveImageToGallery or saveImageToCache can then
 * write out as JPEG.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.MyApp;
import com.welnevia.app.tzzyzsbd.bean.SelectTimeBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import toast.ToastUtils;

public class AppUtils {
    public static void copyToClipboard(CharSequence s) {
        // The package name is used as the clip label, and the new clip replaces whatever the
        // primary clip held before.
        ClipboardManager cmb = (ClipboardManager) ResourceUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(ResourceUtil.getContext().getPackageName(), s);
        cmb.setPrimaryClip(clipData);
    }


    public static long parseTime(String time, String format) {
        // A null or empty format falls back to a full date-time pattern. No zone is set, so the
        // text is read in the device's default time zone.
        String pattern = TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date;
        long longTime;
        try {
            date = formatter.parse(time);
            longTime = date.getTime();
            return longTime;
        } catch (Exception e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // A path that does not exist is ignored.
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     *
     * @param fileOrDirectory 要删除的文件目录
     */
    public static void deleteRecursively(File fileOrDirectory) {
        try {
            // The file is first renamed to its path with the current millis appended, so the
            // original name is free as soon as the rename succeeds. Each nested directory goes
            // through the same rename when it recurses.
            File to = new File(fileOrDirectory.getAbsolutePath() + System.currentTimeMillis());
            fileOrDirectory.renameTo(to);
            if (to.isDirectory()) {
                // Children are removed first because File.delete only removes an empty directory.
                for (File child : to.listFiles()) {
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        child.delete();
                    }
                }
                to.delete();
            } else {
                to.delete();
            }
        } catch (Exception exception) {

        }
    }


    public static String formatMoney(String amount) {
        // Always two decimals: "3.14159" gives "3.14" and "7" gives "7.00". Non-numeric text
        // throws NumberFormatException.
        DecimalFormat df = new DecimalFormat("######0.00");
        return "" + df.format(Double.parseDouble(amount));
    }

    public static String prefixYuan(String amount) {
        // The value is prefixed as given, with no number formatting.
        return "¥ " + amount;
    }

    public static String formatYuan(String amount) {
        DecimalFormat df = new DecimalFormat("######0.00");
        // Formats like formatMoney and adds the prefix, so "12.5" gives "¥ 12.50".
        return "¥ " + df.format(Double.parseDouble(amount));
    }

    public static SelectTimeBean toSelectTimeBean(String timestamp) {
        SelectTimeBean bean = new SelectTimeBean();
        long timeStamp;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            // The text is parsed in the same fixed GMT+8 zone that the calendar below reads from,
            // so the fields come back exactly as written.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date date = sdf.parse(timestamp);

            timeStamp = date.getTime();
        } catch (Exception ex) {
            timeStamp = System.currentTimeMillis();
        }
        // Parses and reads fields in GMT+8. One is added to the month
        // because Calendar.MONTH is zero-based. Unparseable input yields the current moment.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal.setTimeInMillis(timeStamp);
        bean.setYear(cal.get(Calendar.YEAR));
        bean.setMonth(cal.get(Calendar.MONTH) + 1);
        bean.setDay(cal.get(Calendar.DAY_OF_MONTH));
        bean.setHour(cal.get(Calendar.HOUR_OF_DAY));
        bean.setMinute(cal.get(Calendar.MINUTE));
        bean.setSecond(cal.get(Calendar.SECOND));
        return bean;
    }

    public static void dialPhone(Context context, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL only opens the dialer with the number filled in. It places no call, and
            // a null or empty number does nothing.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        }
    }


    public static int mapPayType(int payType) {
        // 21 maps to 1, 22 to 2, and 23 to 3. Any other code gives -1.
        switch (payType) {
            case 21:
                return 1;
            case 22:
                return 2;
            case 23:
                return 3;
        }
        return -1;
    }

    public static int mapOrderType(int orderType) {
        // 1 and 11 map to 1; 2, 21, 22 and 23 map to 2; 3 and 31 map to 3; and 41 maps to 4.
        // Anything else gives -1.
        switch (orderType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 31:
                return 3;
            case 41:
                return 4;
            case 11:
                return 1;
            case 21:
                return 2;
            case 22:
                return 2;
            case 23:
                return 2;
        }
        return -1;
    }

    public static void openWeChat(Context context) {
        // Starts the launcher activity of an explicit component. NEW_TASK lets a non-activity
        // context start it, and startActivity throws ActivityNotFoundException if that component
        // is not installed.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        context.startActivity(intent);
    }

    public static int dpToPx(float dp) {
        float density = MyApp.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * density + 0.5f);
    }

    public static int spToPx(float sp) {
        // scaledDensity also includes the user's font-size setting, so the same sp can give
        // different pixels on the same screen.
        float scaledDensity = MyApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Expects at least seven characters. For an 11-digit number, the first three and last four
        // stay and characters 3 to 6 become "****".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * These fields are loaded once at class initialization from stored values and read 0 until
     * initScreenSize has run in some earlier or current session.
     */
    public static int screenWidth = MmkvUtils.getInt("ScreenWidth", 0);
    public static int screenHeight = MmkvUtils.getInt("ScreenHeight", 0);

    public static void initScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        setScreenSize(screenWidth, screenHeight);
        // MmkvUtils takes the value first and the key second.
        MmkvUtils.putInt(screenWidth, "ScreenWidth");
        MmkvUtils.putInt(screenHeight, "ScreenHeight");
    }


    public static boolean isPhoneNumber(String number) {
        // Matches only exactly 11 digits starting with 1 whose second digit is 3 to 9, so a number
        // starting "12" fails. Null input throws from matcher.
        String regex = "^1[3-9][0-9]{9}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(number);
        return m.matches();
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // A browser chooser is shown only when some activity can handle the URL; otherwise a toast
        // is shown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            PackageManager pm = context.getPackageManager();
            intent.resolveActivity(pm);
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    /*
     *  @fileName 图片名称
     * */
    public static String saveImageToGallery(Bitmap bmp, String fileName, Context context) {
        try {
            // On API 30 and later, the image goes through MediaStore into DCIM/share_image, with
            // no direct file path.
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "share_image");
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // IS_PENDING = 1 keeps the entry hidden from other apps until the JPEG is fully
                // written.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);

                ContentResolver resolver = context.getContentResolver();
                Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try {
                    try (OutputStream outputStream = resolver.openOutputStream(insertUri)) {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    }
                    // Clearing the pending flag and the expiry date makes the image visible and
                    // keeps it from being removed automatically.
                    values.clear();
                    values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
                    resolver.update(insertUri, values, null, null);
                } catch (IOException e) {
                    ToastUtils.show(ResourceUtil.getString2(R.string.save_error));
                    // If the write fails, the inserted row is deleted so no empty gallery entry is
                    // left.
                    resolver.delete(insertUri, null, null);
                    return null;
                }
                // On this branch the result is the content URI string, not a file path.
                return insertUri.toString();
            }
            String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/";
            // 判断SD卡是否已挂载
            String storageState = Environment.getExternalStorageState();
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                File directoryFile = new File(storePath);
                if (!directoryFile.exists()) {
                    directoryFile.mkdirs();
                }

                // Writes under external storage Pictures. A file with the same name is
                // overwritten, and the method then returns the directory path.
                File file = new File(storePath + fileName);
                FileOutputStream fos = new FileOutputStream(file);
                try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                    bos.flush();
                }

                // 通知系统相册更新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
            }
            return storePath;
        } catch (Exception e) {
            return null;
        }
    }

    public static String saveImageToCache(Bitmap bmp, String fileName, Context context) {
        try {
            // This is the app-specific external directory, which needs no storage permission. The
            // method returns the file's absolute path, or null on any exception.
            File directoryFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareImages");
            if (!directoryFile.exists()) {
                directoryFile.mkdirs();
            }

            File file = new File(directoryFile, fileName);
            // An existing file is reused, and opening FileOutputStream truncates it so the old
            // content is replaced.
            if (!file.exists()) {
                file.createNewFile();
            }

            // Do the writing
            FileOutputStream fos = new FileOutputStream(file);
            try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            }

            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static void setScreenSize(int width, int height) {
        // Only the in-memory fields change here; initScreenSize also stores the values.
        screenWidth = width;
        screenHeight = height;
    }

    public static int getScreenHeight() {
        // Reads the stored value rather than the field, and gives 0 if nothing was ever stored.
        return MmkvUtils.getInt("ScreenHeight", 0);
    }

    public static int getScreenWidth() {
        return MmkvUtils.getInt("ScreenWidth", 0);
    }

    public static String formatTime(long time, String format) {
        // A null or empty format falls back to month-day hour:minute in the device's default time
        // zone.
        String pattern = (format == null || format.isEmpty()) ? "MM-dd HH:mm" : format;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String formattedTime = formatter.format(new Date(time));
        return formattedTime;
    }

    public static Bitmap captureView(View view) {
        if (view == null){
            return  null;
        }

        //保存DrawingCache
        boolean cacheEnabled = view.isDrawingCacheEnabled();
        boolean willNotCache = view.willNotCacheDrawing();

        //开启DrawingCache
        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);
        Bitmap bitmap;
        Bitmap cache = view.getDrawingCache();

        // If the view has already drawn a usable cache, that cache is used directly.
        if (cache != null && !cache.isRecycled()) {
            bitmap = Bitmap.createBitmap(cache);
        }else {
            // Otherwise, UNSPECIFIED specs let the view take its preferred size, and it is laid
            // out at the origin before the cache is rebuilt.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            //刷新view布局
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            //构建缓存
            view.buildDrawingCache();
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache != null && !drawingCache.isRecycled()) {
                bitmap = Bitmap.createBitmap(drawingCache);
            } else {
                // As a last resort, the view draws itself straight into an RGB_565 bitmap, which
                // has no alpha channel.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            }
        }

        //还原DrawingCache
        view.setWillNotCacheDrawing(willNotCache);
        // Restoring both saved flags leaves the view's caching behavior as the caller had it.
        view.setDrawingCacheEnabled(cacheEnabled);
        return bitmap;
    }

    public static boolean isWeChatInstalled() {
        // Returns the application's getWxApi().isWXAppInstalled() result unchanged.
        boolean wxAppInstalled = MyApp.getAppInstance().getWxApi().isWXAppInstalled();
        if (!wxAppInstalled) {
            return false;
        } else {
            return true;
        }
    }
}
