/*
 * Drives the clues tab of MainActivity against the stub server. Each test logs a phone in, opens
 * the tab and works through clue lists, dialogs and launched screens, then checks both the screen
 * and what the store holds. The static helpers below find a clue list fragment by its "type"
 * argument, count and fetch its rows, tap a view and let pending work run, pick a showing dialog
 * by class or by message text, and type digits on the payment keypad. Direct reads and changes of
 * the store are made while holding its monitor. shown() and message() return null when nothing
 * matches, so a wrong step surfaces as a NullPointerException at the next tap.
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
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnevia.app.tzzyzsbd.bean.BannerBean;
import com.welnevia.app.tzzyzsbd.ui.act.AlterPwdActivity;
import com.welnevia.app.tzzyzsbd.ui.act.GetJingBiActivity;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TeacherJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoShengDouActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengSetActivity;
import com.welnevia.app.tzzyzsbd.ui.fragment.clues.CluesChirldListFragment;
import com.welnevia.app.tzzyzsbd.view.dialog.CustomDialog;
import com.welnevia.app.tzzyzsbd.view.dialog.PayDialog;
import com.welnevia.app.tzzyzsbd.view.dialog.PayPasswordDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import stubserver.Store;

/** The clues tab: browse and buy a clue through the gates, recruitment settings. Helpers shared with MyCluesTest. */
public class CluesTest extends AppTest {

    @Test
    public void buyAClueFromTheCluesTabAndFindItInMyClues() {
        login(SCHOOL);
        // Only one real banner item is expected, and its BannerBean is read back through the
        // adapter to check its tag.
        MainActivity main = cluesTab();
        Banner banner = main.findViewById(R.id.banner_buy_clues);
        assertEquals(1, banner.getRealCount());
        assertEquals("线索指南", ((BannerBean) ((BannerAdapter<?, ?>) banner.getAdapter()).getRealData(0)).getTag());

        // List type 1 is the all-clues page, and its first page holds 10 rows. Types 2 and 3
        // belong to the recommended and can-apply pages, reached by their radio buttons, with 4
        // and 10 rows.
        CluesChirldListFragment all = list(main, 1);
        assertEquals(10, rows(all));
        assertEquals("张伟", text(row(all, 0), R.id.tv_item_buy_clues_name));
        click(main, R.id.rb_my_recommended_clues);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_buy_clues)).getCurrentItem());
        assertEquals(4, rows(list(main, 2)));
        click(main, R.id.rb_can_apply);
        assertEquals(10, rows(list(main, 3)));

        // Back on the all list, tapping the second row opens the pay dialog for that clue at 8
        // beans. Choosing gold shows 80, and choosing beans again sets what the keypad then
        // charges, as its labels confirm.
        click(main, R.id.rb_all_buy_clues);
        tap(row(all, 1));
        PayDialog pay = shown(PayDialog.class);
        assertEquals("王芳", text(pay.getWindow().getDecorView(), R.id.tv_main_me_name));
        assertEquals("8", text(pay.getWindow().getDecorView(), R.id.tv_money));
        tap(pay.findViewById(R.id.rl_jingbi_pay));
        assertEquals("80", text(pay.getWindow().getDecorView(), R.id.tv_money));
        tap(pay.findViewById(R.id.rl_zhaoshengdou_pay));
        tap(pay.findViewById(R.id.tv_pay_confirm));
        PayPasswordDialog keypad = shown(PayPasswordDialog.class);
        assertEquals("招生豆", text(keypad.getWindow().getDecorView(), R.id.tv_pay_password_type));
        assertEquals("8", text(keypad.getWindow().getDecorView(), R.id.tv_pay_password_money));
        // Five digits do not place the order, so the store still has 12 clues on sale. The sixth
        // digit completes the password and buys the clue, leaving 11 on sale and the buyer with 22
        // beans after the 8-bean price.
        keys(keypad, "12345");
        assertEquals(12, onSale());
        keys(keypad, "6");
        assertEquals("下单成功", toast());
        assertEquals(22, user(SCHOOL).beans);
        assertEquals(11, onSale());
        assertFalse(keypad.isShowing());
        // The success dialog's right button moves the main pager to page 1, where list type 11
        // shows the bought clue in its first row.
        CustomDialog done = message("线索购买成功，请到我的线索查看");
        tap(done.findViewById(R.id.tv_dialog_right));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main2)).getCurrentItem());
        CluesChirldListFragment mine = list(main, 11);
        assertEquals("王芳", text(row(mine, 0), R.id.tv_item_buy_clues_name));
        // The all list keeps its 10 rows until a load-more. Idling the looper for 3 seconds lets
        // the delayed load finish, and with 11 clues on sale and a first page of 10, the next page
        // adds one row.
        assertEquals(10, rows(all));
        SmartRefreshLayout refresh = all.getParentFragment().getView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(11, rows(all));
        // a reload after load-more (here: recruitment settings saved) shows page 1 again
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.EventMessage(event.EventType.ZHAOSHENG_SET_SUCCESS));
        assertEquals(10, rows(all));
    }

    @Test
    public void everyTapOnASaleRowPassesTheGatesInOrder() {
        // Without a login the first gate applies: the tap opens the phone login screen and no pay
        // dialog appears.
        MainActivity main = cluesTab();
        tap(row(list(main, 1), 0));
        opened(main, LoginPhoneActivity.class);
        assertNull(shown(PayDialog.class));

        // Each gate is reached through a different button of a row (call, add WeChat, write
        // records), so all of them pass the same checks as a row tap. An uncertified account gets
        // the certification message, and its right button opens TeacherJoinActivity.
        login("13700000001");
        main = cluesTab();
        tap(row(list(main, 1), 2).findViewById(R.id.tv_item_buy_clues_call_phone));
        tap(message("请前往“我的-老师认证”提交认证信息，认证成功后即可查看线索").findViewById(R.id.tv_dialog_right));
        opened(main, TeacherJoinActivity.class);

        login("13700000002");
        // Setting realNameStatus to 1 and logging in again makes the app see a pending review. The
        // same message appears, but its right button only shows the under-review toast and starts
        // nothing.
        edit("13700000002", u -> u.realNameStatus = 1);
        login("13700000002");
        main = cluesTab();
        tap(row(list(main, 1), 0).findViewById(R.id.tv_item_buy_clues_add_wechat));
        tap(message("请前往“我的-老师认证”提交认证信息，认证成功后即可查看线索").findViewById(R.id.tv_dialog_right));
        assertEquals("账号审核中,请稍后再试", toast());
        assertNull(next(main));

        login("13700000003");
        // With orgStatus 2 the certification gate passes. The next gate asks for an account
        // password before any pay dialog, and its right button opens AlterPwdActivity.
        edit("13700000003", u -> u.orgStatus = 2);
        login("13700000003");
        main = cluesTab();
        tap(row(list(main, 1), 0).findViewById(R.id.tv_item_buy_clues_write_records));
        assertNull(shown(PayDialog.class));
        tap(message("为账户安全性，需要先设置账户密码").findViewById(R.id.tv_dialog_right));
        opened(main, AlterPwdActivity.class);
    }

    @Test
    public void shortBalanceOffersRechargeForBeansAndFreeCoinsForGold() {
        login(TEACHER);
        // The count on sale is recorded first, to prove at the end that nothing was bought.
        int sale = onSale();
        MainActivity main = cluesTab();
        tap(row(list(main, 1), 0));
        PayDialog pay = shown(PayDialog.class);
        tap(pay.findViewById(R.id.tv_pay_confirm));
        PayPasswordDialog keypad = shown(PayPasswordDialog.class);
        // With the bean balance short, a full six-digit password brings up the recharge offer,
        // whose right button opens ZhaoShengDouActivity. The keypad stays open until its close
        // icon is tapped.
        keys(keypad, "666666");
        tap(message("招生豆余额不足，是否充值招生币？").findViewById(R.id.tv_dialog_right));
        opened(main, ZhaoShengDouActivity.class);

        tap(keypad.findViewById(R.id.iv_pay_password_close));
        assertFalse(keypad.isShowing());
        // Switching the still-open pay dialog to gold and confirming shows the same
        // PayPasswordDialog instance again, now labelled for gold. Its shortfall offer leads to
        // GetJingBiActivity instead.
        tap(pay.findViewById(R.id.rl_jingbi_pay));
        tap(pay.findViewById(R.id.tv_pay_confirm));
        assertEquals("金币", text(keypad.getWindow().getDecorView(), R.id.tv_pay_password_type));
        keys(keypad, "666666");
        tap(message("金币余额不足，免费获取金币？").findViewById(R.id.tv_dialog_right));
        opened(main, GetJingBiActivity.class);
        // The user still holds 3 beans and 20 gold, and the store offers as many clues as before,
        // so neither failed payment took anything.
        assertEquals(3, user(TEACHER).beans);
        assertEquals(20, user(TEACHER).points);
        assertEquals(sale, onSale());
    }

    @Test
    public void recruitmentSettingsChangeTheRecommendedList() {
        MainActivity main = cluesTab();
        // The tab's search button is also gated on login.
        click(main, R.id.btn_main2_search);
        opened(main, LoginPhoneActivity.class);

        login(TEACHER);
        main = cluesTab();
        click(main, R.id.rb_my_recommended_clues);
        // Before any settings are saved, TEACHER's recommended list (type 2) is empty. The search
        // button then opens the settings screen, and its intent is reused to start that screen
        // directly.
        assertEquals(0, rows(list(main, 2)));
        click(main, R.id.btn_main2_search);
        Intent intent = opened(main, ZhaoshengSetActivity.class);

        String token = user(TEACHER).token;
        // An invalid token makes the settings load fail, so the screen shows its no-data panel
        // with the server-error text. Once the token is restored, the retry button reloads and
        // swaps that panel for the data.
        edit(TEACHER, u -> u.token = "expired");
        ZhaoshengSetActivity set = start(ZhaoshengSetActivity.class, intent);
        assertEquals(View.VISIBLE, set.findViewById(R.id.llNoData).getVisibility());
        assertEquals("服务器异常，请稍后重试", text(set.findViewById(R.id.llNoData), R.id.tvNoData));
        edit(TEACHER, u -> u.token = token);
        click(set, R.id.btnNoData);
        assertEquals(View.GONE, set.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.VISIBLE, set.findViewById(R.id.llZhaoshengSetData).getVisibility());

        // Labels toggle: 余杭区 is tapped twice and ends unselected, leaving one subject and one
        // district. The store keeps the saved ids, not the label texts.
        tap(label(set.findViewById(R.id.listZhaoshengSetSubject), "教育教师"));
        tap(label(set.findViewById(R.id.listZhaoshengSetAddress), "萧山区"));
        tap(label(set.findViewById(R.id.listZhaoshengSetAddress), "余杭区"));
        tap(label(set.findViewById(R.id.listZhaoshengSetAddress), "余杭区"));
        click(set, R.id.btnSave);
        assertEquals("设置成功", toast());
        assertTrue(set.isFinishing());
        assertEquals(Set.of("22"), user(TEACHER).tiers);
        assertEquals(Set.of("330109"), user(TEACHER).zones);
        // Saving finishes the screen, and the recommended list on the main screen refreshes by
        // itself to show one clue.
        assertEquals(1, rows(list(main, 2)));
        assertEquals("刘洋", text(row(list(main, 2), 0), R.id.tv_item_buy_clues_name));

        // Tab 3 offers a second way into the same settings screen.
        tab(main, 3);
        click(main, R.id.tv_zhaosheng_set);
        opened(main, ZhaoshengSetActivity.class);
    }

    // ---- helpers ----

    static void edit(String phone, Consumer<Store.User> change) {
        // Applies the change to the stored user for phone while holding the store's monitor, so it
        // does not interleave with other code that locks the same store.
        synchronized (server.store()) {
            change.accept(server.store().user(phone));
        }
    }

    static int onSale() {
        synchronized (server.store()) {
            // Number of clues the store still offers for sale; one purchase lowers it by one.
            return server.store().clues.size();
        }
    }

    /** The item of a label list (recruitment settings) showing the text. */
    static View label(RecyclerView rv, String text) {
        // Laying the RecyclerView out first makes its children exist. Only attached children are
        // searched, so a label scrolled out of view is reported as missing.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text.equals(text(rv.getChildAt(i), R.id.tvZhaoshengSetLabel))) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no label " + text);
    }

    static MainActivity cluesTab() {
        // Starts a fresh MainActivity and selects tab 1, the clues tab.
        MainActivity main = start(MainActivity.class);
        tab(main, 1);
        return main;
    }

    static CluesChirldListFragment list(FragmentActivity activity, int type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    static CluesChirldListFragment find(FragmentManager fm, int type) {
        // Searches depth-first: each fragment is checked and then its child fragments, so list
        // pages nested inside a parent fragment are found. The first match wins, and null means
        // none is attached.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof CluesChirldListFragment && f.getArguments().getInt("type") == type) {
                return (CluesChirldListFragment) f;
            }
            CluesChirldListFragment c = find(f.getChildFragmentManager(), type);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    static RecyclerView recycler(CluesChirldListFragment f) {
        // Layout is forced before use so the rows have views.
        RecyclerView rv = f.getView().findViewById(R.id.list_clues_chirld_list);
        layout(rv);
        return rv;
    }

    /** Number of clue rows shown (the placeholder row counts 0). */
    static int rows(CluesChirldListFragment f) {
        RecyclerView rv = recycler(f);
        // Position 0 has view type 1 only when real clue rows are shown. Otherwise the adapter
        // holds a placeholder, which counts as no rows; TEACHER's empty recommended list, for
        // example, gives 0.
        return rv.getAdapter().getItemViewType(0) == 1 ? rv.getAdapter().getItemCount() : 0;
    }

    static View row(CluesChirldListFragment f, int position) {
        return row(recycler(f), position);
    }

    static void tap(View view) {
        // Idling after the click lets work posted by the click run before the next assertion.
        view.performClick();
        idle();
    }

    static <T extends Dialog> T shown(Class<T> cls) {
        // Searches newest first, so when several dialogs of the class have been shown, the latest
        // one still showing is returned. Dismissed dialogs are skipped.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return cls.cast(dialogs.get(i));
            }
        }
        return null;
    }

    static CustomDialog message(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Matches by class, by visibility and by exact message text, so CustomDialogs are told
            // apart by what they say.
            if (d instanceof CustomDialog && d.isShowing() && text.equals(text(d.getWindow().getDecorView(), R.id.tv_dialog_message))) {
                return (CustomDialog) d;
            }
        }
        return null;
    }

    static void keys(PayPasswordDialog keypad, String digits) {
        int[] ids = {R.id.tv_pay_password_num0, R.id.tv_pay_password_num1, R.id.tv_pay_password_num2, R.id.tv_pay_password_num3,
                R.id.tv_pay_password_num4, R.id.tv_pay_password_num5, R.id.tv_pay_password_num6, R.id.tv_pay_password_num7,
                R.id.tv_pay_password_num8, R.id.tv_pay_password_num9};
        // c - '0' maps '0' to index 0 and '9' to 9. Each digit is a separate tap followed by an
        // idle, so a partial entry can be checked between calls.
        for (char c : digits.toCharArray()) {
            tap(keypad.findViewById(ids[c - '0']));
        }
    }
}
