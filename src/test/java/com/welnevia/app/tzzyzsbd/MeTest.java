/*
 * Checks the Me tab (index 3 of MainActivity) when logged out and when logged in as SCHOOL or
 * TEACHER: the profile header, the balances, the badge drawable chosen from the account's
 * statuses, and where each row leads. meTab moves to tab 0 and back to tab 3, and the tests count
 * on that to reload the tab after they change Store.User fields on the server. Those changes are
 * undone in finally, so later tests see the fixtures again. The sharing test records WeChat
 * requests and checks the storage-permission dialog that comes before QQ sharing.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import app.ui.dialog.MessageDialog;
import app.util.GsonUtils;
import app.util.MmkvUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.ui.act.FeedbackActivity;
import com.welnevia.app.tzzyzsbd.ui.act.IncamateMoneyActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JiGouJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JingbiActivity;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MeSettingActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MyCluesActivity;
import com.welnevia.app.tzzyzsbd.ui.act.OnlineConsultActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SafeActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SplashActivity;
import com.welnevia.app.tzzyzsbd.ui.act.WaitJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoShengDouActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengCardActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengSetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;
import stubserver.Store;

/** The Me tab: profile, balances, badge, its menu rows and sharing the app. */
public class MeTest extends AppTest {

    private static MainActivity meTab(MainActivity activity) {
        // Moving to tab 0 first makes selecting tab 3 take effect even when it is already showing,
        // so server changes made since the last visit are picked up.
        tab(activity, 0);
        tab(activity, 3);
        return activity;
    }

    private static int badge(MainActivity activity) {
        TextView name = activity.findViewById(R.id.tv_main_me_name);
        // Index 2 of getCompoundDrawables is the right drawable (the order is left, top, right,
        // bottom). The shadow returns the resource id it was created from, so the badge is
        // compared as an R.mipmap id.
        return shadowOf(name.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /** The screen the row asks for, or null. */
    private static String rowOpens(MainActivity activity, int id) {
        click(activity, id);
        // nextName gives the class name of the next started activity, or null when the tap started
        // nothing.
        return nextName(activity);
    }

    @Test
    public void loggedOutShowsPlaceholderAndRowsAskForLogin() {
        MainActivity activity = meTab(start(MainActivity.class));
        assertEquals("未登录", text(activity, R.id.tv_main_me_name));
        assertEquals("您还没有登录呢", text(activity, R.id.tv_main_me_label));
        assertEquals(R.mipmap.user_no_renzheng_icon, badge(activity));
        // Every row here needs a login and opens the phone login screen; the two checks after the
        // loop show that online consult and settings open without one.
        for (int id : new int[]{R.id.iv_main_me_header, R.id.tv_main_me_name, R.id.tv_main_me_label, R.id.ll_zhaoshengdou,
                R.id.ll_money, R.id.ll_jingbi, R.id.tv_my_clues, R.id.tv_teacher_join, R.id.tv_zhaosheng_set,
                R.id.tv_zhaosheng_card, R.id.tv_feedback, R.id.tv_account_safe, R.id.tv_jigou_join}) {
            assertEquals(LoginPhoneActivity.class.getName(), rowOpens(activity, id));
        }
        assertEquals(OnlineConsultActivity.class.getName(), rowOpens(activity, R.id.tv_online_consult));
        assertEquals(MeSettingActivity.class.getName(), rowOpens(activity, R.id.tv_setting));
    }

    @Test
    public void loggedInShowsProfileBalancesAndBadgeByPriority() {
        // Logging in before the activity starts makes its first load use the SCHOOL account.
        login(SCHOOL);
        Store.User school = server.store().user(SCHOOL), teacher = server.store().user(TEACHER);
        MainActivity activity = meTab(start(MainActivity.class));
        assertEquals("杭州启航职业技能培...", text(activity, R.id.tv_main_me_name));
        assertEquals("数值化赋能高效招生", text(activity, R.id.tv_main_me_label));
        assertEquals("30", text(activity, R.id.tv_zhaosheng_num));
        assertEquals("168.50", text(activity, R.id.tv_money));
        assertEquals("300", text(activity, R.id.tv_jingbi));
        // With the fixture orgStatus 2 (the value restored in finally) the badge is the verified
        // icon; setting it to 1 gives the in-review icon, and 3 gives the not-verified icon.
        assertEquals(R.mipmap.user_renzheng_icon, badge(activity));
        try {
            school.orgStatus = 1;
            meTab(activity);
            assertEquals(R.mipmap.user_renzhengzhong_icon, badge(activity));
            // The reloaded profile is also written back to MMKV, so the stored orgStatus follows
            // the server.
            assertEquals(1, GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class).getOrgStatus());
            school.orgStatus = 3;
            meTab(activity);
            assertEquals(R.mipmap.user_no_renzheng_icon, badge(activity));

            // For TEACHER, orgStatus 1 still shows the verified icon while realNameStatus is 2,
            // and the icon drops to in-review when realNameStatus becomes 0.
            login(TEACHER);
            teacher.orgStatus = 1;
            meTab(activity);
            assertEquals("李明", text(activity, R.id.tv_main_me_name));
            assertEquals("3", text(activity, R.id.tv_zhaosheng_num));
            assertEquals(R.mipmap.user_renzheng_icon, badge(activity));
            teacher.realNameStatus = 0;
            meTab(activity);
            assertEquals(R.mipmap.user_renzhengzhong_icon, badge(activity));
        } finally {
            // Restores the fixture values shared through the server store, even when an assertion
            // above failed.
            school.orgStatus = 2;
            teacher.orgStatus = 0;
            teacher.realNameStatus = 2;
        }
    }

    @Test
    public void loggedInRowsOpenTheirScreens() {
        login(TEACHER);
        MainActivity activity = meTab(start(MainActivity.class));
        // When logged in, the avatar tap starts nothing.
        assertNull(rowOpens(activity, R.id.iv_main_me_header));
        assertEquals(ZhaoShengDouActivity.class.getName(), rowOpens(activity, R.id.ll_zhaoshengdou));
        assertEquals(IncamateMoneyActivity.class.getName(), rowOpens(activity, R.id.ll_money));
        assertEquals(JingbiActivity.class.getName(), rowOpens(activity, R.id.ll_jingbi));
        assertEquals(MyCluesActivity.class.getName(), rowOpens(activity, R.id.tv_my_clues));
        assertEquals(ZhaoshengSetActivity.class.getName(), rowOpens(activity, R.id.tv_zhaosheng_set));
        assertEquals(FeedbackActivity.class.getName(), rowOpens(activity, R.id.tv_feedback));
        assertEquals(SafeActivity.class.getName(), rowOpens(activity, R.id.tv_account_safe));
        assertEquals(JiGouJoinActivity.class.getName(), rowOpens(activity, R.id.tv_jigou_join));
        click(activity, R.id.tv_zhaosheng_card);
        Intent card = opened(activity, ZhaoshengCardActivity.class);
        // As TEACHER, the card screen gets type 1, and teacher join opens the waiting screen with
        // type 1 and status 1.
        assertEquals(1, card.getIntExtra("type_zhaoshengcard", -1));
        click(activity, R.id.tv_teacher_join);
        Intent wait = opened(activity, WaitJoinActivity.class);
        assertEquals(1, wait.getIntExtra("type", 0));
        assertEquals(1, wait.getIntExtra("status", 0));

        login(SCHOOL);
        meTab(activity);
        click(activity, R.id.tv_zhaosheng_card);
        // As SCHOOL, the card screen gets type 0, teacher join is refused with a toast, and the
        // org-join row starts nothing.
        assertEquals(0, next(activity).getIntExtra("type_zhaoshengcard", -1));
        assertNull(rowOpens(activity, R.id.tv_teacher_join));
        assertEquals("您已经是机构身份了", toast());
        assertNull(rowOpens(activity, R.id.tv_jigou_join));
    }

    @Test
    public void shareAppToWechatAndQqAfterStoragePermission() {
        // A TestScheduler lets the test move the splash timer forward by hand; advancing it 2 s
        // comes before next(splash) is read, and that intent starts MainActivity.
        TestScheduler clock = new TestScheduler();
        SplashActivity splash = agree(clock);
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        // Recording starts before the share taps, so the list holds only the requests they send.
        List<BaseReq> sent = WechatApp.record();
        MainActivity activity = meTab(start(MainActivity.class, next(splash)));

        click(activity, R.id.tv_main_me_share_wechat);
        click(activity, R.id.tv_main_me_share_wechat_friend);
        click(activity, R.id.tv_share);
        assertEquals(3, sent.size());
        // Expected scene for each tap, in order: the first button sends to a session, the second
        // to the timeline, and the tv_share row to a session.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneSession};
        for (int i = 0; i < 3; i++) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(i);
            assertEquals(scenes[i], req.scene);
            assertEquals("招生助手", req.message.title);
            assertEquals("专业的招生服务平台，海量优质生源线索等你来", req.message.description);
            assertEquals("https://share.example/zsbd_share.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }

        // Without storage permission, QQ sharing first shows the explanation dialog; confirming it
        // closes the dialog and requests WRITE_EXTERNAL_STORAGE with request code 1.
        click(activity, R.id.tv_main_me_share_qq);
        assertEquals("权限申请", text(dialog().getWindow().getDecorView(), R.id.tv_dialog_title));
        assertEquals("分享需要使用存储权限，请在接下来的弹窗中允许", text(dialog().getWindow().getDecorView(), R.id.tv_dialog_message));
        dialog().findViewById(R.id.tv_dialog_right).performClick();
        assertFalse(dialog().isShowing());
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The same dialog with its left button kept shows that button's label.
        MessageDialog withLeft = new MessageDialog(activity, "权限申请", "确定", false, false, null);
        withLeft.show();
        assertEquals("取消", text(withLeft.getWindow().getDecorView(), R.id.tv_dialog_left));
        withLeft.dismiss();

        // Once the permission is granted, QQ and QQ Zone sharing go straight to the share attempt,
        // and both show the same toast in this environment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.tv_main_me_share_qq);
        assertEquals("分享失败", toast());
        // Clears the last toast so the next assertion checks a fresh one.
        ShadowToast.reset();
        click(activity, R.id.tv_main_me_share_qq_zone);
        assertEquals("分享失败", toast());
        // Still three, so neither QQ path sent a WeChat request.
        assertEquals(3, sent.size());
    }
}
