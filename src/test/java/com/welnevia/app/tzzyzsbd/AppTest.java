package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;
import app.util.MmkvUtils;

import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SplashActivity;
import com.welnevia.app.tzzyzsbd.view.tablayout.CommonTabLayout;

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
import io.reactivex.schedulers.TestScheduler;
import network.ApiClient;
import network.ApiService;
import stubserver.Store;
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

    /** SplashActivity's consent, as a first launch asks it (it registers MyApp's WeChat API); the splash's timer runs on {@code clock}. */
    protected static SplashActivity agree(TestScheduler clock) {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        SplashActivity splash = start(SplashActivity.class);
        dialog().findViewById(R.id.btn_agree).performClick();
        return splash;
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

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view below {@code view} (or itself) that shows the text, or null. */
    protected static View firstText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list's row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the view out on a tall page, so a list binds all its rows. */
    protected static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 40000);
        return view;
    }

    /** The subject picker's course showing the name. */
    protected static View course(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(R.id.tvCourseName);
            if (v != null && name.equals(text(list.getChildAt(i), R.id.tvCourseName))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no course " + name);
    }

    /** Taps MainActivity's bottom tab at the index. */
    protected static void tab(MainActivity main, int index) {
        ((CommonTabLayout) main.findViewById(R.id.tablayout_main)).getChildAt(index).performClick();
        idle();
    }

    protected static Store.User user(String phone) {
        synchronized (server.store()) {
            return server.store().user(phone);
        }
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

    /** The intent {@code from} started, after checking it opens {@code cls}. */
    protected static Intent opened(Activity from, Class<?> cls) {
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity {@code from} asked for, after checking it is {@code cls}. */
    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        T activity = start(cls, opened(from, cls));
        idle();
        return activity;
    }

    /** The class name of the activity {@code from} started, or null. */
    protected static String nextName(Activity from) {
        Intent intent = next(from);
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
