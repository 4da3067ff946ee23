/*
 * Exercises the gold-coin centre, the gold ledger, bean recharge through WeChat Pay and the VIP
 * page, with each test starting the app from the splash screen as a user would. Screens are
 * started through keep(), which records each ActivityController in screens so resume() can pause
 * and resume one and closeScreens() can destroy all of them after the test. WeChat is reached
 * through WechatApp: openMain() keeps the requests the app sends in sentToWx, and fromWeChat()
 * delivers a response to an entry activity. A TestScheduler replaces an RxJava scheduler wherever
 * a test must control time or hold back a load.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welnevia.app.tzzyzsbd.ui.act.GetJingBiActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JIngBiShuomingActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JingbiActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SplashActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TeacherJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TuiguangActivity;
import com.welnevia.app.tzzyzsbd.ui.act.VipActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoShengDouActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoShengDouShuomingActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengCardActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengduanziActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshenghaibaoActivity;
import com.welnevia.app.tzzyzsbd.wxapi.WXEntryActivity;
import com.welnevia.app.tzzyzsbd.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import stubserver.Store;

/** Coins: the coin centre with sign-in and tasks, the coin ledger, 招生豆 and its recharge, VIP. */
public class CoinsTest extends AppTest {
    /**
     * Controllers of every screen started by keep() or fromWeChat(), in start order. resume()
     * searches this list and closeScreens() destroys each entry.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Requests the app has sent to WeChat, as returned by WechatApp.record() in openMain(). It is
     * unset until openMain() has run.
     */
    private List<BaseReq> sentToWx;

    @After
    public void closeScreens() {
        // Destroying each kept screen ends its lifecycle, so no screen from this test stays alive.
        for (ActivityController<?> c : screens) {
            c.destroy();
        }
    }

    @Test
    public void coinCentreShowsBalanceAndTasksAndSignsIn() {
        // SCHOOL has both certification and recruitment tasks complete, a sign-in worth 5 gold and
        // a seven-day sign-in row.
        MainActivity main = openMain(SCHOOL);
        click(main, R.id.tv_main_1_header_commercial);
        GetJingBiActivity coins = follow(main, GetJingBiActivity.class);
        Store.User me = user(SCHOOL);
        int points = me.points;
        assertEquals("" + points, text(coins, R.id.tv_jingbi_num));
        assertEquals("签到：5", text(coins, R.id.tv_qiandao));
        assertEquals("已连续签到0天", text(coins, R.id.tv_qiandao_num));
        assertEquals(7, ((RecyclerView) coins.findViewById(R.id.qiandao_recyview)).getAdapter().getItemCount());
        assertEquals("完成老师/机构认证", text(coins, R.id.tv_renzheng));
        assertEquals("已完成", text(coins, R.id.tv_finish1));
        assertEquals("已完成", text(coins, R.id.tv_finish2));
        assertEquals("邀请好友注册", text(coins, R.id.tvtag11));
        assertEquals("+20元 +100金币", text(coins, R.id.tvtag23));
        assertEquals("+10金币", text(coins, R.id.tvtag43));

        // Signing in adds 5 gold to the stored user and puts the daily sign-in entry at the head
        // of pointLog. With p gold before there are p + 5 after, and the streak goes from 0 to 1
        // day. A second tap on the same day only shows a toast and adds nothing.
        click(coins, R.id.tv_qiandao);
        assertEquals(points + 5, me.points);
        assertEquals("每日签到", me.pointLog.get(0).get("content").getAsString());
        assertEquals("已签到", text(coins, R.id.tv_qiandao));
        assertEquals("" + (points + 5), text(coins, R.id.tv_jingbi_num));
        assertEquals("已连续签到1天", text(coins, R.id.tv_qiandao_num));
        click(coins, R.id.tv_qiandao);
        assertEquals("今日已签到", toast());
        assertEquals(points + 5, me.points);

        // done tasks open nothing
        click(coins, R.id.tv_renzheng);
        click(coins, R.id.tv_zhaosheng);
        assertNull(next(coins));
        // The promotion task opens TuiguangActivity and the explanation link opens the gold
        // explanation page. TvOther closes the centre.
        click(coins, R.id.tv_tuiguang);
        opened(coins, TuiguangActivity.class);
        click(coins, R.id.tv_shuoming);
        assertEquals("金币说明", text(follow(coins, JIngBiShuomingActivity.class), R.id.tvTitle));
        click(coins, R.id.TvOther);
        assertTrue(coins.isFinishing());
    }

    @Test
    public void sharedTextsAndPostersEarnCoinsAndTheInviteSharesALink() {
        MainActivity main = openMain(TEACHER);
        click(main, R.id.tv_main_1_header_filter);
        GetJingBiActivity coins = follow(main, GetJingBiActivity.class);
        Store.User me = user(TEACHER);
        int points = me.points;
        // TEACHER's second task shows 60% done, and the recruitment task opens
        // ZhaoshengCardActivity with type_zhaoshengcard set to 1.
        assertEquals("已完成60%", text(coins, R.id.tv_finish2));
        click(coins, R.id.tv_zhaosheng);
        Intent card = opened(coins, ZhaoshengCardActivity.class);
        assertEquals(1, card.getIntExtra("type_zhaoshengcard", -1));

        click(coins, R.id.tv_zhaosheng_duanzi);
        opened(coins, ZhaoshengduanziActivity.class);
        // Each share earns 10 gold once WeChat reports it back through WXEntryActivity. With p
        // gold before, the text share gives p + 10 and the poster share gives p + 20, and each
        // task line then shows this month's 10 gold.
        fromWeChat(WXEntryActivity.class, new SendMessageToWX.Resp());
        assertEquals(points + 10, me.points);
        assertEquals("分享招生段子", me.pointLog.get(0).get("content").getAsString());
        assertEquals("本月已获10金币,限每日一次", text(coins, R.id.tvtag32));
        click(coins, R.id.tv_zhaosheng_haibao);
        opened(coins, ZhaoshenghaibaoActivity.class);
        fromWeChat(WXEntryActivity.class, new SendMessageToWX.Resp());
        assertEquals(points + 20, me.points);
        assertEquals("本月已获10金币,限每日一次", text(coins, R.id.tvtag42));
        assertEquals("" + (points + 20), text(coins, R.id.tv_jingbi_num));

        click(coins, R.id.tv_share_invite);
        // The invite goes to a WeChat chat (WXSceneSession) as a web page. Comparing the URL with
        // its query cleared checks the address, and the query carries the user's id and name.
        SendMessageToWX.Req req = (SendMessageToWX.Req) last(sentToWx);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        Uri invite = Uri.parse(((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("https://share.example/invite/inviteZsbd.html", invite.buildUpon().clearQuery().toString());
        assertEquals("" + me.id, invite.getQueryParameter("userId"));
        assertEquals("李明", invite.getQueryParameter("name"));
        // the avatar address carries its own query, which stays whole
        assertEquals(me.profile.get("logo").getAsString(), invite.getQueryParameter("avatar"));
        // the report after it repeats the last task id, which counts once a day
        fromWeChat(WXEntryActivity.class, new SendMessageToWX.Resp());
        assertEquals(points + 20, me.points);
    }

    @Test
    public void certificationTaskOpensTheJoinFormOrSaysUnderReview() {
        // A fresh phone with no certification shows 0%, and its task opens the join form.
        MainActivity main = openMain("13700137000");
        click(main, R.id.tv_main_1_header_filter);
        GetJingBiActivity coins = follow(main, GetJingBiActivity.class);
        assertEquals("已完成0%", text(coins, R.id.tv_finish1));
        click(coins, R.id.tv_renzheng);
        opened(coins, TeacherJoinActivity.class);

        synchronized (server.store()) {
            // Marking the real-name review as pending and logging in again makes the next coin
            // centre, opened from the same main screen, answer with the under-review toast and
            // start nothing.
            server.store().user("13700137000").realNameStatus = 1;
        }
        login("13700137000");
        click(main, R.id.tv_main_1_header_filter);
        coins = follow(main, GetJingBiActivity.class);
        click(coins, R.id.tv_renzheng);
        assertEquals("账号审核中,请稍后再试", toast());
        assertNull(next(coins));
    }

    @Test
    public void coinCentreShowsRetryWhenALoadFails() {
        MainActivity main = openMain(SCHOOL);
        JsonObject tasks;
        // Taking the tasks out of the store makes the centre's load fail. The old value is kept so
        // it can be put back before the retry.
        synchronized (server.store()) {
            tasks = server.store().tasks;
            server.store().tasks = null;
        }
        click(main, R.id.tv_main_1_header_commercial);
        GetJingBiActivity coins = follow(main, GetJingBiActivity.class);
        assertEquals(View.GONE, coins.findViewById(R.id.scroll_get_jinbi_data).getVisibility());
        assertEquals(View.VISIBLE, coins.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("网络不给力，请检查网络", text(coins, R.id.tv_no_data));
        synchronized (server.store()) {
            server.store().tasks = tasks;
        }
        // Once the tasks are back, the retry button reloads and swaps the no-data panel for the
        // content.
        click(coins, R.id.btn_no_data);
        assertEquals(View.VISIBLE, coins.findViewById(R.id.scroll_get_jinbi_data).getVisibility());
        assertEquals(View.GONE, coins.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("邀请好友注册", text(coins, R.id.tvtag11));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coinLedgerPagesReloadsOnResumeAndGoesRecruiting() {
        Store.User me = user(TEACHER);
        synchronized (server.store()) {
            // Adds 11 entries newest first, with entry i showing a balance of points - i, then
            // lowers points by 11 so the newest entry's balance matches. With 100 gold, the
            // balances run from 99 down to 89 and the user ends with 89.
            for (int i = 1; i <= 11; i++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("content", "购买线索-" + i);
                entry.addProperty("money", "-1");
                entry.addProperty("createTime", "2025-06-10 10:00:00");
                entry.addProperty("balance", "" + (me.points - i));
                me.pointLog.add(0, entry);
            }
            me.points -= 11;
        }
        MainActivity main = openMain(TEACHER);
        tab(main, 3);
        click(main, R.id.ll_jingbi);
        JingbiActivity ledger = follow(main, JingbiActivity.class);
        RecyclerView list = ledger.findViewById(R.id.recycler_view);
        // The 11 items are the balance header plus the first 10 ledger entries. After load-more,
        // the 13 items are the header plus 12 entries.
        assertEquals(11, list.getAdapter().getItemCount());
        View header = row(list, 0), first = row(list, 1);
        assertEquals("" + me.points, text(header, R.id.tv_zhaosheng_detail_num));
        assertEquals("李明的金币余额", text(header, R.id.tv_user_info));
        assertEquals("购买线索-11", text(first, R.id.tv_bottom_item_title));
        assertEquals("-1", text(first, R.id.tv_bottom_item_num));
        assertEquals("余额" + me.points, text(first, R.id.tv_bottom_item_detail));
        ((SmartRefreshLayout) ledger.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(13, list.getAdapter().getItemCount());

        // The ledger reloads on resume. After signing in on the coin centre and closing it,
        // pausing and resuming the ledger resets it to the header plus one page, with the sign-in
        // entry first and the header showing the new balance.
        click(ledger, R.id.tv_pay_zhao_sheng_dou);
        GetJingBiActivity coins = follow(ledger, GetJingBiActivity.class);
        click(coins, R.id.tv_qiandao);
        click(coins, R.id.TvOther);
        resume(ledger);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("每日签到", text(row(list, 1), R.id.tv_bottom_item_title));
        assertEquals("" + me.points, text(row(list, 0), R.id.tv_zhaosheng_detail_num));

        // Native graphics mode, set on this test, makes getLineCount measure real text.
        assertEquals(1, ((TextView) ledger.findViewById(R.id.tv_right_title)).getLineCount());
        click(ledger, R.id.tv_right_title);
        follow(ledger, JIngBiShuomingActivity.class);
        // The recruit button closes the ledger and leaves the main pager on page 1.
        click(ledger, R.id.btn_zhao_sheng);
        assertTrue(ledger.isFinishing());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rechargeGoesThroughWeChatPayAndTheBalanceGrowsOncePaid() throws Exception {
        WechatApp.install();
        MainActivity main = openMain(TEACHER);
        ZhaoShengDouActivity beans = openBeans(main);
        Store.User me = user(TEACHER);
        int balance = me.beans;
        RecyclerView list = beans.findViewById(R.id.recycle_view);
        // Row 0 is the balance header and row 1 is the newest bean entry.
        assertEquals("" + balance, text(row(list, 0), R.id.tv_balance));
        assertEquals("李明的招生豆余额", text(row(list, 0), R.id.tv_nick_name));
        assertEquals("新用户赠送", text(row(list, 1), R.id.tv_zhaoshengdou_content));

        // The pay sheet opens with an amount of 50 and lists 300 beans as the third choice.
        // Picking the second choice gives 120 beans for 100 and an estimate of 12 clues.
        click(beans, R.id.tv_zhaoshengdou_pay);
        Dialog pay = dialog();
        View sheet = pay.getWindow().getDecorView();
        assertTrue(pay.isShowing());
        assertEquals("李明", text(sheet, R.id.tv_school_name));
        assertEquals("300", text(sheet, R.id.tv_check3));
        assertEquals("应付金额：￥50", text(sheet, R.id.tv_money));
        sheet.findViewById(R.id.tv_check2).performClick();
        assertEquals("120", text(sheet, R.id.tv_jingdou_pay_num));
        assertEquals("应付金额：￥100", text(sheet, R.id.tv_money));
        assertEquals("预估可购买：12条线索", text(sheet, R.id.tv_can_copy_num));
        // Confirming closes the sheet and stores an order for 120 beans. The PayReq rebuilt from
        // the bundle WechatApp captured must carry that order's prepayId.
        sheet.findViewById(R.id.tv_pay_confirm).performClick();
        idle();
        assertFalse(pay.isShowing());
        JsonObject order = last(server.store().payOrders.values());
        assertEquals(120, order.get("beanNum").getAsInt());
        assertEquals(me.id, order.get("userId").getAsInt());
        PayReq req = new PayReq();
        req.fromBundle(WechatApp.request());
        assertEquals(order.get("prepayId").getAsString(), req.prepayId);

        // A cancelled payment leaves the balance as it was. Only after the order is marked paid in
        // the store does an OK reply raise the balance by 120 and put a +120 recharge entry at the
        // top.
        PayResp resp = new PayResp();
        resp.prepayId = req.prepayId;
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        fromWeChat(WXPayEntryActivity.class, resp);
        assertEquals("" + balance, text(row(list, 0), R.id.tv_balance));
        server.markOrderPaid(order.get("orderNo").getAsString());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        fromWeChat(WXPayEntryActivity.class, resp);
        assertEquals("" + (balance + 120), text(row(list, 0), R.id.tv_balance));
        assertEquals("充值招生豆", text(row(list, 1), R.id.tv_zhaoshengdou_content));
        assertEquals("+120", text(row(list, 1), R.id.tv_zhaoshengdou_money));

        // The title stays on one line, and the confirm button closes the bean screen and leaves
        // the main pager on page 1.
        assertEquals(1, ((TextView) beans.findViewById(R.id.tv_right_title)).getLineCount());
        click(beans, R.id.tv_right_title);
        assertEquals("招生豆说明", text(follow(beans, ZhaoShengDouShuomingActivity.class), R.id.tv_title));
        click(beans, R.id.tv_zhaoshengdou_confirm);
        assertTrue(beans.isFinishing());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
    }

    @Test
    public void rechargeNeedsThreePackagesAndAnOrderForAWithdrawnPackageFails() {
        ZhaoShengDouActivity beans = openBeans(openMain(SCHOOL));
        List<JsonElement> packages;
        synchronized (server.store()) {
            // asList() is a live view of the store's package array, so adding and removing here
            // changes what the server returns. A fourth package makes the app refuse to open the
            // sheet, showing a data-error toast.
            packages = server.store().packages.getAsJsonArray("detailList").asList();
            packages.add(packages.get(0));
        }
        click(beans, R.id.tv_zhaoshengdou_pay);
        assertEquals("数据错误", toast());
        assertFalse(dialog().isShowing());

        synchronized (server.store()) {
            // With three packages again the sheet opens. Removing the first package while the
            // sheet is open makes the order request fail, and the package is put back afterwards.
            packages.remove(3);
        }
        click(beans, R.id.tv_zhaoshengdou_pay);
        Dialog pay = dialog();
        JsonElement first;
        synchronized (server.store()) {
            first = packages.remove(0);
        }
        pay.findViewById(R.id.tv_pay_confirm).performClick();
        idle();
        synchronized (server.store()) {
            packages.add(0, first);
        }
        // The server's missing-package message is shown, then the app's generic network toast. No
        // order is stored and no request is sent to WeChat.
        assertTrue(ShadowToast.showedToast("充值套餐不存在"));
        assertEquals("网络开小差，请稍后重试", toast());
        assertTrue(server.store().payOrders.isEmpty());
        assertTrue(sentToWx.isEmpty());
    }

    @Test
    public void vipShowsPricesAndDialsButATapBeforeTheDataLoadsReloads() {
        MainActivity main = openMain(SCHOOL);
        // While VipActivity starts, io work is queued on a TestScheduler that is never advanced,
        // so the first load never delivers. Switching io to trampoline lets later loads run at
        // once.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        click(main, R.id.ll_main_1_header_study);
        VipActivity vip = follow(main, VipActivity.class);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        assertEquals("", text(vip, R.id.tv_all_money));
        // With no price loaded, the first call button starts nothing but reloads. After that the
        // price, the per-day price and the phone number appear, and the second call button dials
        // that number.
        click(vip, R.id.vip_call_1);
        assertNull(next(vip));
        assertEquals("1980", text(vip, R.id.tv_all_money));
        assertEquals("元/年 低至5.42元/天", text(vip, R.id.tv_day_money));
        assertEquals("400-800-6688", text(vip, R.id.tv_phone));
        click(vip, R.id.vip_call_2);
        Intent dial = next(vip);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
    }

    private ZhaoShengDouActivity openBeans(MainActivity main) {
        // The bean screen is reached from tab 3.
        tab(main, 3);
        click(main, R.id.ll_zhaoshengdou);
        return follow(main, ZhaoShengDouActivity.class);
    }

    private static <T> T last(Collection<T> items) {
        synchronized (server.store()) {
            // The copy and the size are both taken under the store's lock; an empty collection
            // throws IndexOutOfBoundsException.
            return new ArrayList<>(items).get(items.size() - 1);
        }
    }

    private void resume(Activity activity) {
        for (ActivityController<?> c : screens) {
            if (c.get() == activity) {
                // Pausing and then resuming the kept controller of this activity runs its onResume
                // again. The idle() afterwards lets the reload it starts finish.
                c.pause().resume();
            }
        }
        idle();
    }

    /** Logs in, then starts the app as a user does: splash, consent, MainActivity. */
    private MainActivity openMain(String phone) {
        login(phone);
        // The splash delay runs on the computation scheduler, which is replaced by a TestScheduler
        // so the delay passes only when advanced. The consent dialog must be agreed before
        // advancing 2 seconds moves the splash on to MainActivity. Recording of WeChat requests
        // starts before the main screen opens.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        SplashActivity splash = keep(SplashActivity.class, null);
        dialog().findViewById(R.id.btn_agree).performClick();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        sentToWx = WechatApp.record();
        return follow(splash, MainActivity.class);
    }

    /** Starts a screen and keeps it, to resume it and to close it after the test. */
    private <T extends Activity> T keep(Class<T> cls, Intent intent) {
        // setup() takes the screen from creation through to resumed and visible. Adding the
        // controller to screens lets resume() and closeScreens() find it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        idle();
        return c.get();
    }

    /** {@link #open}, keeping the screen. */
    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Starts cls with the intent that from launched, so the kept screen receives the same
        // extras.
        return keep(cls, opened(from, cls));
    }

    /** WeChat answers; the app's wxapi entry handles it and closes. */
    private void fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        // The entry activity is kept so it is destroyed after the test, and it must already be
        // finishing once it has handled the response.
        ActivityController<?> c = WechatApp.answer(entry, resp);
        screens.add(c);
        assertTrue(c.get().isFinishing());
    }
}
