/*
 * Covers the promotion centre reached from MainActivity's third tab. It checks earnings figures,
 * the invite preview with its two tabs, the reward rule dialog, the mini-program share and the
 * links to the other screens. Two further tests open the invite-record and profit-detail screens
 * and check their paging. Before a screen opens, add seeds extra entries straight into a user's
 * backend list, so page sizes and load-more counts can be checked against known totals.
 * openPromotion is used first in every test because it sets up consent and login.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.welnevia.app.tzzyzsbd.ui.act.IncamateMoneyActivity;
import com.welnevia.app.tzzyzsbd.ui.act.InvitRecorActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ProfitDetailActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TuiguangActivity;

import org.junit.Test;

import java.util.List;

import io.reactivex.schedulers.TestScheduler;

/** The promotion centre (MainActivity's third tab), its invite records and its profit detail. */
public class PromotionTest extends AppTest {

    /** Consent on SplashActivity (so MyApp has the WeChat API), login, then MainActivity's third tab. */
    private TuiguangActivity openPromotion(String phone) {
        agree(new TestScheduler());
        login(phone);
        MainActivity main = start(MainActivity.class);
        // Index 2 is the third tab, counting from zero.
        tab(main, 2);
        return open(main, TuiguangActivity.class);
    }

    /** Adds n entries (invite and profit fields alike) named 好友<index> to a user's list in the backend. */
    private static void add(List<JsonObject> list, int n, int isPay) {
        // Writes happen under the store's monitor so they do not interleave with other code
        // locking the same store.
        synchronized (server.store()) {
            for (int i = 0; i < n; i++) {
                JsonObject e = new JsonObject();
                // Names count on from the list's size before each insert. For an empty list,
                // adding 1 and then 12 gives 好友0 and then 好友1 to 好友12, which the invite-record
                // test relies on.
                e.addProperty("name", "好友" + list.size());
                e.addProperty("createTime", "2025-06-01 10:00:00");
                e.addProperty("isPay", isPay);
                e.addProperty("content", "开通年度会员");
                e.addProperty("money", "10.00");
                e.addProperty("settled", true);
                list.add(e);
            }
        }
    }

    @Test
    public void promotionCentreShowsEarningsInvitesRuleShareAndLinks() throws Exception {
        WechatApp.install();
        TuiguangActivity activity = openPromotion(SCHOOL);
        // These figures come from the SCHOOL account's seeded data: withdrawable balance, invited
        // count, paid count and pending amount.
        assertEquals("可提现余额：168.50元", text(activity, R.id.tv_tuiguang_can_use_money));
        assertEquals("5", text(activity, R.id.tv_tuiguang_had_invit));
        assertEquals("2", text(activity, R.id.tv_tuiguang_had_buy));
        assertEquals("24.00", text(activity, R.id.tv_tuiguang_wait_money));
        // firstText yields null when no descendant has that text. So the pending label must sit
        // inside the profit-detail block, and the withdrawable label must not repeat inside the
        // balance block, whose text already carries it.
        assertNotNull(firstText(activity.findViewById(R.id.ll_tuiguang_profit_detail), "待转余额"));
        assertNull(firstText(activity.findViewById(R.id.ll_tuiguang_balance), "可提现余额"));
        assertEquals("邀请好友可获得好友消费金额 10% 的奖励", text(activity, R.id.tv_tuiguang_reward_rule_percent));
        ViewGroup marquee = activity.findViewById(R.id.tuiguang_marquee);
        // The marquee holds one child view per scrolling message, four in all.
        assertEquals(4, marquee.getChildCount());
        assertEquals("张**邀请好友注册，获得奖励50金币", text(marquee.getChildAt(0), R.id.title));

        ViewGroup invites = activity.findViewById(R.id.ll_tuiguang_invit_data);
        assertEquals(3, invites.getChildCount());
        assertEquals("孙倩", text(invites.getChildAt(0), R.id.item_tuiguang_invit_text));
        assertEquals("2025-05-06 15:42:30", text(invites.getChildAt(0), R.id.item_tuiguang_invit_time));
        // The second bottom selector swaps the invite preview from three rows to two and shows
        // that selector's underline.
        click(activity, R.id.ll_tuiguang_bottom_select_2);
        assertEquals(2, invites.getChildCount());
        assertEquals("周杰", text(invites.getChildAt(1), R.id.item_tuiguang_invit_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_tuiguang_bottom_select_2).getVisibility());

        click(activity, R.id.tv_tuiguang_reward_rule);
        assertTrue(dialog().isShowing());
        dialog().findViewById(R.id.bottom_dialog_title_confirm).performClick();
        idle();
        assertFalse(dialog().isShowing());

        click(activity, R.id.tv_tuiguang_bottom_share);
        // Rebuilds the request from the bundle the fake WeChat app received. This checks what
        // actually crossed to WeChat: a chat-session share of a mini-program page carrying scene
        // 1001.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(WechatApp.request());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // the SDK adds ".html" to the page for WeChat
        assertEquals("pages/index/index.html?scene=1001", ((WXMiniProgramObject) req.message.mediaObject).path);

        // Both the balance block and the second share button open IncamateMoneyActivity.
        click(activity, R.id.ll_tuiguang_balance);
        opened(activity, IncamateMoneyActivity.class);
        click(activity, R.id.tv_tuiguang_bottom_share1);
        opened(activity, IncamateMoneyActivity.class);
        click(activity, R.id.ll_tuiguang_profit_detail);
        opened(activity, ProfitDetailActivity.class);
        click(activity, R.id.tv_tuiguang_invit_see_all);
        opened(activity, InvitRecorActivity.class);
    }

    @Test
    public void inviteRecordsListBothTabsAndLoadMore() {
        // One paid entry and then twelve unpaid ones. The unpaid list needs a second page to show
        // everything, while the paid list holds only the first entry.
        add(server.store().user(TEACHER).invites, 1, 1);
        add(server.store().user(TEACHER).invites, 12, 0);
        TuiguangActivity tuiguang = openPromotion(TEACHER);
        click(tuiguang, R.id.tv_tuiguang_invit_see_all);
        FragmentActivity activity = open(tuiguang, InvitRecorActivity.class);
        assertEquals("邀请记录", text(activity, R.id.tvTitle));
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        RecyclerView registered = layout(tabs.get(0).requireView().findViewById(R.id.recycleView));
        // The first page holds 10 records, so the twelfth unpaid entry appears only after load
        // more.
        assertEquals(10, registered.getAdapter().getItemCount());
        assertEquals("好友1", text(row(registered, 0), R.id.tv_name));
        ((SmartRefreshLayout) tabs.get(0).requireView().findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> registered.getAdapter().getItemCount() == 12);
        View paidTab = firstText(activity.findViewById(R.id.psIndicator), "已付费");
        assertNotNull(paidTab);
        paidTab.performClick();
        idle();
        View strip = activity.findViewById(R.id.psIndicator);
        // Both the selected and the unselected tab titles must keep a contrast ratio above 3:1
        // against the strip's background colour.
        for (View title : new View[]{firstText(strip, "已注册"), paidTab}) {
            assertTrue(ColorUtils.calculateContrast(((TextView) title).getCurrentTextColor(), ((ColorDrawable) strip.getBackground()).getColor()) > 3);
        }
        RecyclerView paid = layout(tabs.get(1).requireView().findViewById(R.id.recycleView));
        assertEquals(1, paid.getAdapter().getItemCount());
        assertEquals("好友0", text(row(paid, 0), R.id.tv_name));
    }

    @Test
    public void profitDetailShowsTotalsAndRecordsPageByPage() {
        // Ten paid records are added on top of the seeded ones. Row 0 is a totals header, so the
        // first page shows 11 items: the header plus 10 records. Load more reaches 14, which is
        // the header plus 13 records. In the header, the total of 332.00 is 308.00 settled plus
        // 24.00 pending.
        add(server.store().user(SCHOOL).profits, 10, 1);
        TuiguangActivity tuiguang = openPromotion(SCHOOL);
        click(tuiguang, R.id.ll_tuiguang_profit_detail);
        ProfitDetailActivity activity = open(tuiguang, ProfitDetailActivity.class);
        RecyclerView list = layout(activity.findViewById(R.id.recycle_view));
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("332.00", text(row(list, 0), R.id.total_profit));
        assertEquals("308.00", text(row(list, 0), R.id.profit));
        assertEquals("24.00", text(row(list, 0), R.id.stay_profit));
        View first = row(list, 1);
        assertEquals("周杰", text(first, R.id.user_name));
        assertEquals("充值招生豆300", text(first, R.id.origin));
        assertEquals("+24.00", text(first, R.id.profit_money));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 14);
    }
}
