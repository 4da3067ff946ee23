/*
 * Tests the settings screen opened from the Me tab and the web page activity. The cases cover rows
 * and links when logged out, cache clearing, the rating link with and without a market app, logout
 * and account deletion, and how BaseWebViewActivity treats titles and non-http links. Results are
 * read from started intents, toasts, MMKV keys and view text. The logout test keeps its own
 * ActivityController so it can pause and resume MainActivity and check that the Me tab refreshes.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.util.MmkvUtils;

import com.welnevia.app.tzzyzsbd.ui.act.AboutUsActivity;
import com.welnevia.app.tzzyzsbd.ui.act.BaseWebViewActivity;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MeSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** J39, J43: settings (Me -> MeSettingActivity) and the web pages. */
public class SettingTest extends AppTest {

    /**
     * Me is tab index 3; the settings link there starts MeSettingActivity, which is launched with
     * that intent.
     */
    private static MeSettingActivity openSettings(MainActivity main) {
        tab(main, 3);
        click(main, R.id.tv_setting);
        return start(MeSettingActivity.class, next(main));
    }

    @Test
    public void settingsRowsWhenLoggedOut() {
        // No login() call here, so MainActivity is logged out and the login-only rows are hidden.
        MeSettingActivity setting = openSettings(start(MainActivity.class));
        assertEquals(View.GONE, setting.findViewById(R.id.ll_mesetting_login_container).getVisibility());
        click(setting, R.id.tv_mesetting_about_us);
        AboutUsActivity about = start(AboutUsActivity.class, next(setting));
        assertEquals("版本号：V1.0", text(about, R.id.tv_about_us_version));
        click(setting, R.id.tv_mesetting_xieyi);
        // The agreement and privacy rows both open BaseWebViewActivity and differ only by the
        // title extra.
        Intent page = opened(setting, BaseWebViewActivity.class);
        assertEquals("用户协议", page.getStringExtra("title"));
        click(setting, R.id.tv_mesetting_privacy);
        assertEquals("隐私政策", next(setting).getStringExtra("title"));
        click(setting, R.id.tv_mesetting_praise);
        assertEquals("market://details?id=com.welnevia.app.tzzyzsbd", next(setting).getDataString());
    }

    @Test
    public void cacheAndRatingChecks() throws Exception {
        MeSettingActivity setting = start(MeSettingActivity.class);
        // A 4096-byte file in the cache gives the clean row something to delete.
        try (FileOutputStream out = new FileOutputStream(new File(setting.getCacheDir(), "img.tmp"))) {
            out.write(new byte[4096]);
        }
        click(setting, R.id.ll_mesetting_clean_cache);
        // Cleaning finishes asynchronously, so this waits for the success toast.
        waitFor(() -> "清理成功".equals(toast()));
        assertEquals(0, setting.getCacheDir().list().length);
        assertEquals("", text(setting, R.id.tv_cache_size));
        click(setting, R.id.ll_mesetting_clean_cache);
        // Once the cache is empty, the size text is blank and a second tap only gives the no-cache
        // toast.
        assertEquals(setting.getString(R.string.no_cache_tips), toast());

        // With checkActivities on, starting an intent that no activity can handle fails, so the
        // market link falls back to the no_application_market toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(setting, R.id.tv_mesetting_praise);
        assertEquals(setting.getString(R.string.no_application_market), toast());
    }

    @Test
    public void logOutAndDeleteAccountLocally() {
        // Exit and delete run the same flow; each pass logs in again because the previous one
        // cleared the login.
        for (int row : new int[]{R.id.tv_mesetting_exit_login, R.id.tv_mesetting_destroy_login}) {
            login(SCHOOL);
            // The controller is kept so MainActivity can be paused and resumed, then destroyed at
            // the end of the pass so the next one starts fresh.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            MeSettingActivity setting = openSettings(main);
            assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_mesetting_login_container).getVisibility());
            click(setting, row);
            assertEquals(row == R.id.tv_mesetting_exit_login ? "退出登录成功" : "注销成功", toast());
            assertTrue(setting.isFinishing());
            // Both rows leave user_info as an empty string and is_login false.
            assertEquals("", MmkvUtils.getString("user_info", null));
            assertFalse(MmkvUtils.getBoolean("is_login", true));
            assertEquals("未登录", text(main, R.id.tv_main1_top_user_name));
            controller.pause().resume();
            // The home tab's name updates at once, but the Me tab's name is only checked after a
            // resume.
            assertEquals("未登录", text(main, R.id.tv_main_me_name));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void webPageShowsUrlAndTitleAndHandsAppLinksToTheSystem() {
        LoginPhoneActivity login = start(LoginPhoneActivity.class);
        Spanned links = (Spanned) ((TextView) login.findViewById(R.id.tv_login_home_xieyi)).getText();
        // The login screen's agreement text holds clickable spans: index 0 opens the agreement,
        // index 1 the privacy page.
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        spans[1].onClick(null);
        assertEquals("隐私政策", next(login).getStringExtra("title"));
        spans[0].onClick(null);
        Intent intent = next(login);
        assertEquals("用户协议", intent.getStringExtra("title"));

        BaseWebViewActivity web = start(BaseWebViewActivity.class, intent);
        WebView view = web.findViewById(R.id.web_view);
        // The WebView loads the url extra from the intent.
        assertEquals(intent.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "agreement");
        // The title the page reports is ignored; the toolbar keeps the title extra.
        assertEquals("用户协议", text(web, R.id.tv_title));

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Each non-http scheme is handed to the system as ACTION_VIEW with the same URI; an https
        // link also returns true but is loaded in the WebView and starts nothing.
        for (String url : new String[]{"weixin://dl/chat", "alipays://platformapi/startapp", "tel://4000000000", "baiduboxapp://v1/browser/open"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, url));
            Intent system = next(web);
            assertEquals(Intent.ACTION_VIEW, system.getAction());
            assertEquals(url, system.getDataString());
        }
        assertTrue(client.shouldOverrideUrlLoading(view, "https://cdn.example/next.html"));
        assertNull(next(web));
        assertEquals("https://cdn.example/next.html", shadowOf(view).getLastLoadedUrl());
    }
}
