/*
 * Drives the withdraw screen end to end against the test server's store, checking both what the
 * screen shows and what the store holds. openWithdraw reaches the screen through consent, login
 * and the Me tab, and auth builds WeChat's login reply. The first test binds WeChat through
 * WechatApp, with a cancelled attempt and then a successful one, withdraws 100 and reads the
 * record list. The second feeds four rejected amounts. Each click on tvChange starts one request
 * to WeChat, which WechatApp.request() takes before answer() replies, so the two calls must stay
 * paired.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welnevia.app.tzzyzsbd.ui.act.IncamateMoneyActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TixianRecordActivity;
import com.welnevia.app.tzzyzsbd.wxapi.WXEntryActivity;

import org.junit.Test;

import io.reactivex.schedulers.TestScheduler;
import stubserver.Store;

/** Withdrawing cash from Me -> cash: binding WeChat, the amount checks, the withdrawal records. */
public class WithdrawTest extends AppTest {

    /** Consent on SplashActivity (so MyApp has the WeChat API), login, then Me -> cash. */
    private IncamateMoneyActivity openWithdraw() {
        agree(new TestScheduler());
        login(SCHOOL);
        MainActivity main = start(MainActivity.class);
        tab(main, 3);
        click(main, R.id.ll_money);
        return open(main, IncamateMoneyActivity.class);
    }

    /**
     * Builds WeChat's reply to an auth request: state is copied from the request, and the code
     * gets System.nanoTime() so each reply carries a different code.
     */
    private static SendAuth.Resp auth(SendAuth.Req req, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx" + System.nanoTime();
        resp.state = req.state;
        return resp;
    }

    @Test
    public void bindWechatThenWithdrawAndSeeTheRecord() throws Exception {
        // Must come before the bind clicks, since request() asserts that the activity just started
        // belongs to com.tencent.mm.
        WechatApp.install();
        IncamateMoneyActivity activity = openWithdraw();
        Store.User user = server.store().user(SCHOOL);
        assertEquals("168.50", text(activity, R.id.tvMoney));
        assertEquals("绑定微信", text(activity, R.id.tvChange));

        click(activity, R.id.tvChange);
        SendAuth.Req req = new SendAuth.Req(WechatApp.request());
        assertEquals("snsapi_userinfo", req.scope);
        // A cancelled login must leave the button label and the store untouched: user.wechat stays
        // null, so nothing was bound.
        WechatApp.answer(WXEntryActivity.class, auth(req, BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("绑定微信", text(activity, R.id.tvChange));
        assertNull(user.wechat);

        click(activity, R.id.tvChange);
        WechatApp.answer(WXEntryActivity.class, auth(new SendAuth.Req(WechatApp.request()), BaseResp.ErrCode.ERR_OK));
        assertEquals("绑定成功", toast());
        String nickname = user.wechat.get("nickname").getAsString();
        assertTrue(nickname.startsWith("微信用户"));
        // "微信用户" is four characters, so substring(4) is the part after that prefix, and the stored
        // openId must end with it.
        assertTrue(user.wechat.get("openId").getAsString().endsWith(nickname.substring(4)));
        assertEquals(nickname, text(activity, R.id.tvUserName));
        assertEquals("更换", text(activity, R.id.tvChange));

        type(activity, R.id.etMoney, "100");
        click(activity, R.id.tvInComeTxSubmit);
        assertEquals("提现申请成功，1-3个工作日审核完成", toast());
        // 168.50 minus the 100 withdrawn gives 68.50, checked both on screen and in the store.
        assertEquals("68.50", text(activity, R.id.tvMoney));
        assertEquals(68.5, user.money, 0.001);

        click(activity, R.id.tvRightTitle);
        Activity records = open(activity, TixianRecordActivity.class);
        RecyclerView list = layout(records.findViewById(R.id.recycle_view));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("提现至" + nickname + "的微信", text(row, R.id.item_tixian_record_title));
        assertEquals("￥100.00元", text(row, R.id.item_tixian_record_amount));
        assertEquals("审核中", text(row, R.id.item_tixian_record_status));
    }

    @Test
    public void amountMustBeGivenAndFromOneToAThousand() {
        IncamateMoneyActivity activity = openWithdraw();
        Store.User user = server.store().user(SCHOOL);
        double money = user.money;
        int records = user.withdrawals.size();
        // Each pair is an input and the toast it must give: empty and a lone "." count as no
        // amount, and 0.99 and 1000.01 fall just outside the range of 1 to 1000.
        String[][] cases = {{"", "请输入提现金额"}, {".", "请输入提现金额"}, {"0.99", "单次提现金额不能小于1元"}, {"1000.01", "单次提现金额不能大于1000元"}};
        for (String[] c : cases) {
            type(activity, R.id.etMoney, c[0]);
            click(activity, R.id.tvInComeTxSubmit);
            assertEquals(c[1], toast());
        }
        // A delta of 0 demands an exact match, so no rejected input may have changed the balance
        // or added a withdrawal.
        assertEquals(money, user.money, 0);
        assertEquals(records, user.withdrawals.size());
    }
}
