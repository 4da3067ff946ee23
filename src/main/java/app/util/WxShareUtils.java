/*
 * The public share methods choose a target scene or page path and pass it to private builders.
 * Images, web pages and mini-program cards all become a WXMediaMessage and leave through send().
 * QQ and Qzone shares instead build a parameter Bundle with qqParams and use the stored Tencent
 * client. Both clients are read from MyApp at call time and stay null until MyApp creates them
 * after privacy consent.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.welnevia.app.tzzyzsbd.base.MyApp;

import java.io.File;
import java.util.ArrayList;

import toast.ToastUtils;

/**
 * WeChat shares go through MyApp's IWXAPI, QQ and Qzone shares through the stored Tencent client.
 * Image files reach WeChat through the app's FileProvider.
 */
public class WxShareUtils {
    /**
     * This is the same authority string MyApp passes to Tencent.createInstance. getUriForFile
     * throws unless a provider with this authority covers the file's directory.
     */
    private static final String AUTHORITY = "com.welnevia.app.tzzyzsbd.fileprovider";
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
    /**
     * Only failures give the user feedback, as a toast.
     */
    private static final IUiListener QQ_LISTENER = new IUiListener() {
        public void onError(UiError e) {
            ToastUtils.show("分享失败");
        }
    };

    /**
     * shareImage and shareImageToWx do the same thing: both share to a single chat (session
     * scene).
     */
    public static void shareImage(Context context, String path) {
        shareImageToWx(context, path);
    }

    public static void shareImageToWx(Context context, String path) {
        sendImage(context, path, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareImageToTimeline(Context context, String path) {
        sendImage(context, path, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * shareWebPage and shareWebpageToWx are identical; both send to a single chat.
     */
    public static void shareWebPage(Context context, String title, String desc, String url) {
        sendWebpage(context, title, desc, url, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWebpageToWx(Context context, String title, String desc, String url) {
        sendWebpage(context, title, desc, url, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWebpageToTimeline(Context context, String title, String desc, String url) {
        sendWebpage(context, title, desc, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * The user id becomes the scene query of the page path. For example, userId 42 gives
     * pages/index/index?scene=42.
     */
    public static void shareMiniProgram(Context context, int type, int userId) {
        sendMiniProgram(context, type, "pages/index/index?scene=" + userId);
    }

    public static void shareSchoolMiniProgram(Context context, int type, int userId) {
        sendMiniProgram(context, type, "pages/schoolDetails/schoolDetails?scene=" + userId);
    }

    public static void shareToQq(Activity activity, String title, String summary, String url) {
        MyApp.getAppInstance().getPushClient().shareToQQ(activity, qqParams(title, summary, url), QQ_LISTENER);
    }

    /**
     * Qzone takes the same text-and-link Bundle plus an empty imageUrl list.
     */
    public static void shareToQzone(Activity activity, String title, String summary, String url) {
        Bundle params = qqParams(title, summary, url);
        params.putStringArrayList("imageUrl", new ArrayList<>());
        MyApp.getAppInstance().getPushClient().shareToQzone(activity, params, QQ_LISTENER);
    }

    // Keys and values of the QQ SDK's QQShare / QzoneShare constants (text-and-link share).
    private static Bundle qqParams(String title, String summary, String url) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        return params;
    }

    private static void sendImage(Context context, String path, int scene) {
        // Turns the file path into a content Uri and grants read access on it to the WeChat
        // package, so WeChat opens the image through the provider rather than by path.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(path));
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        WXImageObject image = new WXImageObject();
        image.setImagePath(uri.toString());
        send(new WXMediaMessage(image), scene);
    }

    private static void sendWebpage(Context context, String title, String desc, String url, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(appIcon(context));
        send(msg, scene);
    }

    private static void sendMiniProgram(Context context, int type, String path) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = "https://share.example/zsbd_share.html";
        program.miniprogramType = type;
        program.userName = MINI_PROGRAM_ID;
        program.path = path;
        WXMediaMessage msg = new WXMediaMessage(program);
        // The card title is the app's own label from its ApplicationInfo.
        msg.title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        msg.setThumbImage(appIcon(context));
        send(msg, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Used as the thumbnail for web page and mini-program shares.
     */
    private static Bitmap appIcon(Context context) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // Draws the app icon into a fresh 120×120 ARGB bitmap. setBounds scales the drawable to
        // fill it.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 120, 120);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void send(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        MyApp.getAppInstance().getWxApi().sendReq(req);
    }
}
