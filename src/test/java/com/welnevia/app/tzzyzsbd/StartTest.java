/*
 * Covers app start: consent on SplashActivity, the two-second delay before MainActivity,
 * screenshots of the tabs, the disagree path, the logged-out promotion tab and double-back exit.
 * The splash delay runs on RxJava's computation scheduler, which the first test swaps for a
 * TestScheduler so time moves only when the test advances it. Consent is kept in MMKV under
 * is_agree_privacy, and it decides whether later launches show the dialog.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.util.MmkvUtils;

import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The start: SplashActivity, consent, then MainActivity with its four tabs. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksConsentThenOpensMainAfterTwoSeconds() throws Exception {
        // The handler must be set before the splash starts so its delay is scheduled on this
        // clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        SplashActivity splash = start(SplashActivity.class);
        dialog().findViewById(R.id.btn_agree).performClick();
        assertTrue(MmkvUtils.getBoolean("is_agree_privacy", false));
        // At 1900 ms nothing has started; the next 100 ms reaches 2000, which opens MainActivity
        // and finishes the splash.
        clock.advanceTimeBy(1900, TimeUnit.MILLISECONDS);
        assertNull(next(splash));
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        Intent main = opened(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        MainActivity activity = start(MainActivity.class, main);
        // Screenshots of tabs 0, 1 and 3 go to a relative target folder that must already exist,
        // since FileOutputStream does not create parent folders; tab 2 needs a login, as the last
        // test shows.
        File dir = new File("target");
        for (int tab : new int[]{0, 1, 3}) {
            tab(activity, tab);
            // A wall-clock wait of 1.5 seconds gives images loading on other threads time to
            // appear before the window is drawn.
            long imagesLoaded = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > imagesLoaded);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "start-tab" + tab + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void disagreeClosesWithNothingStoredAndLaterLaunchesSkipTheDialog() {
        SplashActivity splash = start(SplashActivity.class);
        // Disagreeing finishes the splash, stores no consent and starts no activity.
        dialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(MmkvUtils.getBoolean("is_agree_privacy", false));
        assertNull(next(splash));

        // With consent already stored, a new splash shows no dialog, so the shown-dialog count
        // stays the same.
        MmkvUtils.put(true, "is_agree_privacy");
        int dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        start(SplashActivity.class);
        assertEquals(dialogs, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void promotionTabWhenLoggedOutGoesToLoginAndBackNeedsTwoPresses() {
        MainActivity activity = start(MainActivity.class);
        // Logged out, the promotion tab opens the login screen and the pager stays on tab 0.
        tab(activity, 2);
        opened(activity, LoginPhoneActivity.class);
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager_main)).getCurrentItem());

        // Back counts only as a down and up pair: the first pair shows the exit toast and keeps
        // the activity, the second finishes it.
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        android.view.KeyEvent up = new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(up);
        assertEquals("再按一次退出招生宝典", toast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(up);
        assertTrue(activity.isFinishing());
    }
}
