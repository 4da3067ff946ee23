package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.welnevia.app.tzzyzsbd.base.MyApp;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SplashActivity;
import com.welnevia.app.tzzyzsbd.wxapi.WXEntryActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.Store;

/** Helpers for the home, poster, text and certificate screens: the start, lists, storage, WeChat's answer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ShareFlowTest extends AppTest {
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** FileProvider keeps its roots in a static map, while each Robolectric test gets new app folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** What the app handed to the WeChat SDK (which goes on to find WeChat not installed). */
    protected final List<BaseReq> sentToWx = new ArrayList<>();

    /** Splash, consent (which registers the WeChat API), two seconds, then MainActivity as the app opens it. */
    protected MainActivity startApp() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        SplashActivity splash = start(SplashActivity.class);
        dialog().findViewById(R.id.btn_agree).performClick();
        IWXAPI sdk = MyApp.getInstance().getWxApi();
        MyApp.getInstance().setWxApi((IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, a) -> {
                    if (m.getName().equals("sendReq")) {
                        sentToWx.add((BaseReq) a[0]);
                    }
                    return m.invoke(sdk, a);
                }));
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        return open(splash, MainActivity.class);
    }

    /** Waits for the image share to reach WeChat and returns the scene it was sent to. */
    protected int sharedImageScene() {
        waitFor(() -> !sentToWx.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWx.remove(0);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        return req.scene;
    }

    /** Starts the activity that {@code from} asked for, after checking it is the expected one. */
    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = start(cls, intent);
        idle();
        return activity;
    }

    protected static String nextName(Activity from) {
        Intent intent = next(from);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static RecyclerView feed(MainActivity activity) {
        return activity.findViewById(R.id.list_main_1);
    }

    /** The home tab's first row: banner, counters and shortcut grid. */
    protected static View header(MainActivity activity) {
        return row(feed(activity), 0);
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** The user allows storage when the system asks. */
    protected static void allowStorage(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals(List.of(STORAGE), List.of(request.requestedPermissions));
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
    }

    protected static List<String> savedImages() {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        return resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                .map(s -> s.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME))
                .collect(Collectors.toList());
    }

    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Waits until the toast shows the text (image loads and compression run on other threads). */
    protected static void waitToast(String text) {
        try {
            waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast was " + toast());
        }
    }

    /** WeChat reports a share done: its reply reaches WXEntryActivity the way the SDK delivers it. */
    protected static void wechatSharedOk() {
        Bundle bundle = new Bundle();
        new SendMessageToWX.Resp().toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        idle();
    }

    protected static List<String> pointLog(String phone) {
        synchronized (server.store()) {
            Store.User user = server.store().user(phone);
            return user.pointLog.stream().map(r -> r.get("content").getAsString()).collect(Collectors.toList());
        }
    }
}
