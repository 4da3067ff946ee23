/*
 * Drives the phone and SMS login screen under Robolectric against the stub server. The first test
 * reaches the screen from a login-gated row on the Me tab (tab index 3), logs in as SCHOOL, and
 * checks the stored user and the refreshed Me tab. The second test checks the order of the
 * validation toasts and the sixty-second countdown on the get-code button. enterImgCode reads the
 * stub server's store, which the app's network calls also touch, so every read of it holds the
 * store's lock. stored reads back the user JSON the app saved in MMKV.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.util.GsonUtils;
import app.util.MmkvUtils;

import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

/** J3, J4: a login-gated tap falls back from the one-click login to the phone + SMS login. */
public class LoginTest extends AppTest {

    /** Types the code the stub server drew into the open image-code dialog (as a user reads it) and confirms. */
    static void enterImgCode() {
        // The dialog is expected to be the image-code dialog opened by the get-code tap just
        // before, so callers must tap get-code first.
        Dialog dialog = dialog();
        Map<String, String> codes = server.store().imgCodes;
        // The request that makes the server draw a code may still be in flight, so the wait holds
        // until the map has an entry; otherwise the max() below would have nothing to return.
        waitFor(() -> {
            synchronized (server.store()) {
                return !codes.isEmpty();
            }
        });
        String code;
        synchronized (server.store()) {
            // Keys are parsed as longs and the entry with the largest key is used, e.g. keys
            // "1699" and "1700" give the code stored under "1700"; a non-numeric key would throw
            // NumberFormatException.
            code = codes.get(codes.keySet().stream().max((a, b) -> Long.compare(Long.parseLong(a), Long.parseLong(b))).get());
        }
        ((TextView) dialog.findViewById(R.id.et_img_code)).setText(code);
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        // Lets the work queued by the confirm tap run before the caller types the SMS code.
        idle();
    }

    static UserBean stored() {
        // The empty default is used when nothing has been saved under "user_info" yet.
        return GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
    }

    @Test
    public void loginGatedTapOpensPhoneLoginAndLogsIn() {
        // setup() runs create, start and resume, so the tab and row clicks land on a visible
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tab(main, 3);
        click(main, R.id.tv_account_safe);
        // The tap only records the intent, so the test starts the login screen itself with that
        // same intent below.
        Intent intent = opened(main, LoginPhoneActivity.class);
        // Main goes to the background while login is on top; restart().resume() below brings it
        // back, and that is when the Me tab reloads.
        controller.pause().stop();

        LoginPhoneActivity login = start(LoginPhoneActivity.class, intent);
        type(login, R.id.et_bind_phone_phone, SCHOOL);
        click(login, R.id.tv_bind_phone_get_code);
        enterImgCode();
        type(login, R.id.et_bind_phone_code, server.smsCode(SCHOOL));
        // The agreement box must be ticked before OK; the second test shows that OK without it
        // only gives the login_explain toast.
        click(login, R.id.iv_login_select);
        click(login, R.id.btn_bind_phone_ok);
        assertTrue(login.isFinishing());
        assertTrue(MmkvUtils.getBoolean("is_login", false));
        assertEquals(server.store().user(SCHOOL).token, stored().getToken());
        // Checked before main is restarted, so the top user name is already updated while main is
        // stopped.
        assertEquals("杭州启航职...", text(main, R.id.tv_main1_top_user_name));

        controller.restart().resume();
        idle();
        // the Me tab reloads the profile and balances with the stored token
        assertEquals("杭州启航职业技能培...", text(main, R.id.tv_main_me_name));
        // Compared with the server's value, not a literal, so it follows the fixture.
        assertEquals(String.valueOf(server.store().user(SCHOOL).beans), text(main, R.id.tv_zhaosheng_num));
    }

    @Test
    public void loginChecksPhoneAgreementCodeAndLocksGetCodeForAMinute() {
        LoginPhoneActivity login = start(LoginPhoneActivity.class);
        // A number that fails the format check makes get-code show the mobile_format toast, and no
        // image dialog opens.
        type(login, R.id.et_bind_phone_phone, "12800138000");
        click(login, R.id.tv_bind_phone_get_code);
        assertEquals(login.getString(R.string.mobile_format), toast());
        assertNull(dialog());

        // Check order: without the agreement, OK reports login_explain even though the phone is
        // bad; once ticked, the phone format is reported; with a valid phone, the three-digit code
        // gives verification_code_format.
        click(login, R.id.btn_bind_phone_ok);
        assertEquals(login.getString(R.string.login_explain), toast());
        click(login, R.id.iv_login_select);
        click(login, R.id.btn_bind_phone_ok);
        assertEquals(login.getString(R.string.mobile_format), toast());
        type(login, R.id.et_bind_phone_phone, TEACHER);
        type(login, R.id.et_bind_phone_code, "123");
        click(login, R.id.btn_bind_phone_ok);
        assertEquals(login.getString(R.string.verification_code_format), toast());
        assertFalse(login.isFinishing());
        assertFalse(MmkvUtils.getBoolean("is_login", false));

        click(login, R.id.tv_bind_phone_get_code);
        enterImgCode();
        TextView getCode = login.findViewById(R.id.tv_bind_phone_get_code);
        assertFalse(getCode.isEnabled());
        // 60 or 59 is accepted because one tick may already have run.
        assertTrue(getCode.getText().toString().matches("(60|59)s"));
        // idleFor moves the main looper clock 50 s ahead and runs the countdown callbacks: 60 − 50
        // = 10, or 9 if it began at 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("(10|9)s"));
        // Another 10 s reaches zero, which re-enables the button and restores its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(getCode.isEnabled());
        assertEquals(login.getString(R.string.get_code), getCode.getText().toString());
    }
}
