package com.welnevia.app.tzzyzsbd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.GsonUtils;
import app.util.MmkvUtils;

import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import network.ApiClient;
import network.ApiService;
import stubserver.StubServer;

/**
 * Base of the app's tests: the stub backend runs for each test class, and the app's io/main
 * schedulers run in line, so a click's request and its reply are done when the click returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String SCHOOL = "13800138000";
    public static final String TEACHER = "13900139000";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Screens of earlier tests are never destroyed: each test gets a new event bus, so they hear nothing. */
    @Before
    public void newEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Before
    public void runRxInLine() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Logs in through the backend as LoginPhoneActivity does and stores the user as it does. */
    protected UserBean login(String phone) {
        ApiService api = ApiClient.getInstance().getApiService();
        String time = String.valueOf(System.nanoTime());
        synchronized (server.store()) {
            server.store().imgCodes.put(time, "ab12");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("templateCode", 2);
        map.put("phone", phone);
        map.put("time", time);
        map.put("verCode", "ab12");
        String key = api.sendSmsCode(map).blockingFirst().getInfo();
        map.clear();
        map.put("key", key);
        map.put("phone", phone);
        map.put("verCode", server.smsCode(phone));
        BaseBean<UserBean> reply = api.loginByPhone(map).blockingFirst();
        MmkvUtils.putString(GsonUtils.toJson(reply.getData()), "user_info");
        MmkvUtils.putBoolean(true, "is_login");
        return reply.getData();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper and waits for work done on other threads (uploads, compression, images). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
