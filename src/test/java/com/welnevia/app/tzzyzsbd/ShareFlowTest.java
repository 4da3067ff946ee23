package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SplashActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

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
    protected List<BaseReq> sentToWx;

    /** Splash, consent (which registers the WeChat API), two seconds, then MainActivity as the app opens it. */
    protected MainActivity startApp() {
        TestScheduler clock = new TestScheduler();
        SplashActivity splash = agree(clock);
        sentToWx = WechatApp.record();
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

    protected static RecyclerView feed(MainActivity activity) {
        return activity.findViewById(R.id.list_main_1);
    }

    /** The home tab's first row: banner, counters and shortcut grid. */
    protected static View header(MainActivity activity) {
        return row(feed(activity), 0);
    }

    /** The first page of a ViewPager2 (templates), once its images had a moment to load. */
    protected static View page(Activity activity, int pagerId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(pagerId)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(0).itemView;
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

    /** The first tap on save asks for storage, which the user allows; the second saves one image. */
    protected static void saveWithStorage(Activity activity, int id) {
        click(activity, id);
        allowStorage(activity);
        assertTrue(savedImages().isEmpty());
        click(activity, id);
        assertEquals("保存成功", toast());
        assertEquals(1, savedImages().size());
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

    protected static List<String> pointLog(String phone) {
        synchronized (server.store()) {
            Store.User user = server.store().user(phone);
            return user.pointLog.stream().map(r -> r.get("content").getAsString()).collect(Collectors.toList());
        }
    }
}
