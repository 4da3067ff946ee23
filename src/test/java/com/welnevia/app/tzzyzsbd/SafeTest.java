/*
 * Walks the account-safety screens reached from the Me tab. It changes the bound phone through
 * both SMS verifications, including a rejected code for the new number. It sets and then reopens
 * the pay password, and checks the WeChat row. Validation tests confirm that bad numbers,
 * passwords and codes are refused before any image-code dialog or server change. The real login,
 * SMS codes from the server, and the stored user are checked after each success, so the server
 * record and the local record must agree.
 */
package com.welnevia.app.tzzyzsbd;

import static com.welnevia.app.tzzyzsbd.LoginTest.enterImgCode;
import static com.welnevia.app.tzzyzsbd.LoginTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welnevia.app.tzzyzsbd.ui.act.AlterPwdActivity;
import com.welnevia.app.tzzyzsbd.ui.act.BindPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ModifyPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SafeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J36-J38: account safety (Me -> SafeActivity): bound phone, pay password, the WeChat row. */
public class SafeTest extends AppTest {

    /**
     * Goes to tab index 3 and taps account safety. It then rebuilds SafeActivity from the intent
     * MainActivity started. The controller is returned so a test can drive lifecycle, such as the
     * pause and resume used after setting a password.
     */
    private static ActivityController<SafeActivity> openSafe() {
        MainActivity main = start(MainActivity.class);
        tab(main, 3);
        click(main, R.id.tv_account_safe);
        Intent intent = opened(main, SafeActivity.class);
        return Robolectric.buildActivity(SafeActivity.class, intent).setup();
    }

    @Test
    public void changeBoundPhone() {
        String newPhone = "13600136000";
        login(TEACHER);
        SafeActivity safe = openSafe().get();
        // The bound number is shown masked, keeping the first three and last four digits.
        assertEquals("139****9000", text(safe, R.id.tv_phone));
        click(safe, R.id.bind_phone_view);
        BindPhoneActivity bind = start(BindPhoneActivity.class, next(safe));
        assertEquals("139****9000", text(bind, R.id.tv_bindphone_my_phone));
        click(bind, R.id.tv_bind_phone_modify);
        // Tapping modify closes the bind screen. ModifyPhoneActivity is then started from the
        // intent that tap launched.
        assertTrue(bind.isFinishing());

        ModifyPhoneActivity modify = start(ModifyPhoneActivity.class, next(bind));
        type(modify, R.id.etModifyPhoneOldPhone, TEACHER);
        click(modify, R.id.tvModifyPhoneOldPhoneVcode);
        enterImgCode();
        type(modify, R.id.etModifyPhoneOldPhoneVcode, server.smsCode(TEACHER));
        type(modify, R.id.etModifyPhoneNewPhone, newPhone);
        click(modify, R.id.tvModifyPhoneNewPhoneVcode);
        enterImgCode();
        // A wrong code for the new number is refused by the server. The toast reads 修改失败 and the
        // screen stays open for a retry.
        type(modify, R.id.etModifyPhoneNewPhoneVcode, "000000");
        click(modify, R.id.btnShopDetail);
        assertEquals("修改失败", toast());
        assertFalse(modify.isFinishing());
        type(modify, R.id.etModifyPhoneNewPhoneVcode, server.smsCode(newPhone));
        click(modify, R.id.btnShopDetail);
        assertEquals(modify.getString(R.string.modify_success), toast());
        assertTrue(modify.isFinishing());
        // On success the account moves to the new number with id 1002. The stored login user is
        // updated, and the SafeActivity still open underneath shows the new masked number.
        assertNull(server.store().user(TEACHER));
        assertEquals(1002, server.store().user(newPhone).id);
        assertEquals(newPhone, stored().getSchoolTeacher().getPhone());
        assertEquals("136****6000", text(safe, R.id.tv_phone));
    }

    @Test
    public void modifyPhoneChecksNumbersThenCodes() {
        ModifyPhoneActivity modify = start(ModifyPhoneActivity.class);
        String badPhone = modify.getString(R.string.please_input_correct_phone_tip);
        // A ten-digit old number is refused with the phone tip. A new number starting with 2 is
        // refused the same way, and no image-code dialog ever opens.
        type(modify, R.id.etModifyPhoneOldPhone, "1380013800");
        click(modify, R.id.tvModifyPhoneOldPhoneVcode);
        assertEquals(badPhone, toast());
        type(modify, R.id.etModifyPhoneNewPhone, "23600136000");
        click(modify, R.id.tvModifyPhoneNewPhoneVcode);
        assertEquals(badPhone, toast());
        assertNull(dialog());
        type(modify, R.id.etModifyPhoneOldPhoneVcode, "1234");
        type(modify, R.id.etModifyPhoneNewPhoneVcode, "1234");
        // Submitting with bad numbers gives the phone tip before the codes are looked at.
        click(modify, R.id.btnShopDetail);
        assertEquals(badPhone, toast());

        type(modify, R.id.etModifyPhoneOldPhone, SCHOOL);
        type(modify, R.id.etModifyPhoneNewPhone, "13600136000");
        // With valid numbers, a three-digit code is refused with the code tip. The screen stays
        // open and the server keeps the old number.
        type(modify, R.id.etModifyPhoneNewPhoneVcode, "123");
        click(modify, R.id.btnShopDetail);
        assertEquals(modify.getString(R.string.please_input_correct_code_tip), toast());
        assertFalse(modify.isFinishing());
        assertEquals(SCHOOL, server.store().user(SCHOOL).phone);
    }

    @Test
    public void setThenChangePayPassword() {
        // A fresh number has no pay password, so the row reads 未设置.
        String phone = "13700137000";
        login(phone);
        ActivityController<SafeActivity> controller = openSafe();
        SafeActivity safe = controller.get();
        assertEquals("未设置", text(safe, R.id.tv_pwd));
        click(safe, R.id.alter_pwd_view);
        Intent intent = next(safe);
        AlterPwdActivity alter = start(AlterPwdActivity.class, intent);
        assertEquals("设置支付密码", text(alter, R.id.tv_title));
        type(alter, R.id.et_new_pwd, "246810");
        type(alter, R.id.et_comfirm_pwd, "246810");
        click(alter, R.id.tv_click);
        enterImgCode();
        type(alter, R.id.et_code, server.smsCode(phone));
        click(alter, R.id.submit);
        assertEquals("设置成功", toast());
        assertTrue(alter.isFinishing());
        assertEquals("246810", server.store().user(phone).payPassword);
        // Setting the password stores it on the server and sets the local stored user's payment
        // flag to 1.
        assertEquals(1, stored().getPayment());

        // After a pause and resume the row reads 去修改. Reusing the very same intent now opens
        // AlterPwdActivity titled for modifying, so its mode does not come from the intent.
        controller.pause().resume();
        assertEquals("去修改", text(safe, R.id.tv_pwd));
        assertEquals("修改支付密码", text(start(AlterPwdActivity.class, intent), R.id.tv_title));
    }

    @Test
    public void payPasswordChecksLengthMatchAndCode() {
        login(SCHOOL);
        AlterPwdActivity alter = start(AlterPwdActivity.class);
        // The send-code button and submit run the same checks in order. Passwords not six digits
        // long, such as 12345 or 1234567, give 请输入密码. Six-digit passwords that differ give
        // 两次输入密码不一致.
        for (int button : new int[]{R.id.tv_click, R.id.submit}) {
            type(alter, R.id.et_new_pwd, "12345");
            type(alter, R.id.et_comfirm_pwd, "12345");
            click(alter, button);
            assertEquals("请输入密码", toast());
            type(alter, R.id.et_new_pwd, "123456");
            type(alter, R.id.et_comfirm_pwd, "1234567");
            click(alter, button);
            assertEquals("请输入密码", toast());
            type(alter, R.id.et_comfirm_pwd, "654321");
            click(alter, button);
            assertEquals("两次输入密码不一致", toast());
        }
        // None of the refused taps opened the image-code dialog.
        assertNull(dialog());
        type(alter, R.id.et_comfirm_pwd, "123456");
        // With matching passwords, a three-digit SMS code is refused and the screen stays open.
        type(alter, R.id.et_code, "123");
        click(alter, R.id.submit);
        assertEquals(alter.getString(R.string.input_ver_code), toast());
        assertFalse(alter.isFinishing());
    }

    @Test
    public void wechatRowShowsStoredIdAndDoesNothing() {
        login(SCHOOL);
        SafeActivity safe = openSafe().get();
        // The row shows the stored WeChat id, and tapping it starts nothing and keeps the screen
        // open.
        assertEquals("qihang_edu", text(safe, R.id.tv_wechat));
        click(safe, R.id.wechat_view);
        assertNull(next(safe));
        assertFalse(safe.isFinishing());
    }
}
