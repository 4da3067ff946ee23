/*
 * Covers bought clues using the stub server and the list helpers from CluesTest. buy places an
 * order through the API as the logged-in user; the clue then shows in list 11 of the clues tab's
 * second page and of MyCluesActivity. The tests write communication records through
 * AddCommunicationDialog and see the clue leave list 11 for the status lists (21 to 23). They also
 * edit a clue through CluesEditDialog, the address picker and SelectSubjectActivity. clue() reads
 * the server's copy under the store lock, so the tests can check what the app sent.
 */
package com.welnevia.app.tzzyzsbd;

import static com.welnevia.app.tzzyzsbd.CluesTest.cluesTab;
import static com.welnevia.app.tzzyzsbd.CluesTest.list;
import static com.welnevia.app.tzzyzsbd.CluesTest.message;
import static com.welnevia.app.tzzyzsbd.CluesTest.rows;
import static com.welnevia.app.tzzyzsbd.CluesTest.shown;
import static com.welnevia.app.tzzyzsbd.CluesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.google.gson.JsonObject;
import com.welnevia.app.tzzyzsbd.base.MyApp;
import com.welnevia.app.tzzyzsbd.ui.act.CluesDetailActivity;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MyCluesActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SelectSubjectActivity;
import com.welnevia.app.tzzyzsbd.ui.fragment.clues.CluesChirldListFragment;
import com.welnevia.app.tzzyzsbd.view.dialog.AddCommunicationDialog;
import com.welnevia.app.tzzyzsbd.view.dialog.CluesEditDialog;
import com.welnevia.app.tzzyzsbd.view.picker.address.CustomAddressPicker;
import com.welnevia.app.tzzyzsbd.view.picker.time.MyDatimePicker;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import network.ApiClient;

/** My clues: the lists, communication records, the clue detail, editing a clue and the subject picker. */
public class MyCluesTest extends AppTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void callCopyWechatAndWriteARecordFromMyCluesTab() {
        MainActivity main = cluesTab();
        // Logged out, tapping the second tab leaves the pager on page 0 and opens the login
        // screen.
        tap(((ViewGroup) main.findViewById(R.id.tablayout_main2)).getChildAt(1));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager_main2)).getCurrentItem());
        opened(main, LoginPhoneActivity.class);

        login(SCHOOL);
        // After buying clue 101, the same tab tap now moves the pager to page 1.
        buy(101);
        main = cluesTab();
        tap(((ViewGroup) main.findViewById(R.id.tablayout_main2)).getChildAt(1));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main2)).getCurrentItem());
        View row = named(list(main, 11), "张伟");
        // A newly bought clue shows the waiting-to-contact tip.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_item_buy_clues_wait_relate_tip).getVisibility());

        tap(row.findViewById(R.id.tv_item_buy_clues_call_phone));
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13812345601", dial.getDataString());
        // The WeChat button copies the clue's WeChat id to the clipboard and shows a message
        // dialog; that dialog's right button starts an activity in WeChat's package.
        tap(row.findViewById(R.id.tv_item_buy_clues_add_wechat));
        ClipboardManager clip = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zhangwei_88", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(message("微信复制成功").findViewById(R.id.tv_dialog_right));
        assertEquals("com.tencent.mm", next(main).getComponent().getPackageName());

        tap(row.findViewById(R.id.tv_item_buy_clues_write_records));
        AddCommunicationDialog dialog = shown(AddCommunicationDialog.class);
        View sheet = dialog.getWindow().getDecorView();
        assertEquals("张伟", text(sheet, R.id.tv_add_communication_name));
        ViewGroup trades = dialog.findViewById(R.id.rg_add_communication_trade);
        // Each of the four trade options must fit on one line.
        for (int i = 0; i < 4; i++) {
            TextView trade = (TextView) trades.getChildAt(i);
            assertEquals(new String[]{"待联系", "跟进", "已成交", "放弃"}[i], trade.getText().toString());
            assertEquals(1, trade.getLineCount());
        }
        // Validation runs in order: intention level, then content, then next contact time. Each
        // missing field gives its own toast, and a later check only runs once the earlier ones
        // pass.
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请选择意向程度", toast());
        tap(dialog.findViewById(R.id.rl_add_communication_think_number_high));
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入沟通内容", toast());
        ((EditText) dialog.findViewById(R.id.et_add_communication_current)).setText("约了周末试听");
        // The counter shows the characters typed out of 200; the six-character text gives "6/200".
        assertEquals("6/200", text(sheet, R.id.tv_add_communication_current_num));
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请选择下次沟通时间", toast());

        tap(dialog.findViewById(R.id.tv_add_communication_select_time));
        MyDatimePicker picker = shown(MyDatimePicker.class);
        NumberPicker year = (NumberPicker) picker.getWheelLayout().getChildAt(0);
        // The year wheel is child 0 of the wheel layout; raising it by one picks a time in the
        // next year, which the check reads from the label's first four characters.
        year.setValue(year.getValue() + 1);
        tap(picker.getOkView());
        assertTrue(text(sheet, R.id.tv_add_communication_select_time).startsWith(String.valueOf(LocalDateTime.now().getYear() + 1)));
        // closed and written again, the record starts over: the time picked before is not sent
        tap(dialog.findViewById(R.id.btn_dismiss));
        tap(row.findViewById(R.id.tv_item_buy_clues_write_records));
        // The same dialog object shows again, so the empty label shows that its state was reset on
        // closing.
        assertEquals("", text(sheet, R.id.tv_add_communication_select_time));
        tap(dialog.findViewById(R.id.rl_add_communication_think_number_high));
        ((EditText) dialog.findViewById(R.id.et_add_communication_current)).setText("约了周末试听");
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请选择下次沟通时间", toast());
        tap(dialog.findViewById(R.id.tv_add_communication_select_time));
        tap(shown(MyDatimePicker.class).getOkView());
        // Kept so it can be compared with what the server stored and what the status list shows.
        String time = text(sheet, R.id.tv_add_communication_select_time);
        assertTrue(time.startsWith(String.valueOf(LocalDateTime.now().getYear() + 1)));
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("恭喜您，操作成功", toast());
        assertFalse(dialog.isShowing());
        JsonObject clue = clue(101);
        // The server copy holds the fields as sent; status is 2 here with no trade option tapped.
        assertEquals(2, clue.get("status").getAsInt());
        assertEquals("约了周末试听", clue.get("remark").getAsString());
        assertEquals(time, clue.get("contactTime").getAsString());

        // After the record, the clue leaves list 11; under current clues, the after-status tab
        // moves the pager to page 3, where list 23 shows it with the same time and remark.
        assertEquals(0, count(list(main, 11), "张伟"));
        click(main, R.id.rb_current_clues);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_my_clues_status).getVisibility());
        click(main, R.id.tv_my_clues_status_after);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager_my_clues)).getCurrentItem());
        row = named(list(main, 23), "张伟");
        assertEquals(time, text(row, R.id.tv_item_buy_clues_appointed_time));
        assertEquals("约了周末试听", text(row, R.id.tv_item_buy_clues_wait_desc));
    }

    @Test
    public void myCluesFromTheMePageFilterByStatus() {
        login(SCHOOL);
        buy(104);
        Map<String, Object> map = new HashMap<>();
        map.put("id", 104);
        map.put("clueStatus", 2);
        map.put("remark", "电话未接通");
        map.put("studentIntention", "意向中");
        // The record is written straight through the API with a contact time one day in the past,
        // in yyyy-MM-dd HH:mm:ss form.
        map.put("contactTime", LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        ApiClient.getInstance().getApiService().addCommunication(map).blockingFirst();

        MainActivity main = start(MainActivity.class);
        tab(main, 3);
        click(main, R.id.tv_my_clues);
        MyCluesActivity mine = open(main, MyCluesActivity.class);
        // With that record, the clue is absent from lists 11 and 21 and is listed in 22.
        assertEquals(0, count(list(mine, 11), "刘洋"));
        // This radio button shows the status bar and moves the pager to page 1.
        click(mine, R.id.rbMyClues4);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_my_clues_status).getVisibility());
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.viewpager_my_clues)).getCurrentItem());
        assertEquals(0, count(list(mine, 21), "刘洋"));
        click(mine, R.id.tv_my_clues_status_out_time);
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.viewpager_my_clues)).getCurrentItem());
        assertEquals("电话未接通", text(named(list(mine, 22), "刘洋"), R.id.tv_item_buy_clues_wait_desc));
        click(mine, R.id.back);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void clueDetailShowsRecordsAndEditsNameWechatAreaAndSubject() {
        login(SCHOOL);
        buy(107);
        MainActivity main = cluesTab();
        tap(((ViewGroup) main.findViewById(R.id.tablayout_main2)).getChildAt(1));
        tap(named(list(main, 11), "赵敏"));
        Intent intent = opened(main, CluesDetailActivity.class);
        // The detail intent carries the list number 11 the row was tapped in.
        assertEquals(11, intent.getIntExtra("type", 0));
        CluesDetailActivity detail = start(CluesDetailActivity.class, intent);
        assertEquals("赵敏", text(detail, R.id.tv_clues_detail_name));
        assertEquals("杭州市上城区", text(detail, R.id.tv_clues_detail_address));
        assertEquals("意向科目：中级会计职称", text(detail, R.id.tv_clues_detail_subject));
        assertEquals("沟通记录（0条）", text(detail, R.id.tv_clues_detail_communication_number));

        click(detail, R.id.tv_clues_detail_add_communication);
        AddCommunicationDialog dialog = shown(AddCommunicationDialog.class);
        // Trade option 3 sets the server status to 3; the record's tag joins the trade label and
        // the intention with "  |  ".
        tap(dialog.findViewById(R.id.rb_add_communication_trade_3));
        tap(dialog.findViewById(R.id.rl_add_communication_think_number_middle));
        ((EditText) dialog.findViewById(R.id.et_add_communication_current)).setText("已报名中级会计");
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("添加沟通记录成功", toast());
        assertEquals(3, clue(107).get("status").getAsInt());
        assertEquals("沟通记录（1条）", text(detail, R.id.tv_clues_detail_communication_number));
        View record = ((ViewGroup) detail.findViewById(R.id.ll_clues_detail_record)).getChildAt(0);
        assertEquals("已报名中级会计", text(record, R.id.tv_clues_detail_record));
        assertEquals("已成交  |  意向中", text(record, R.id.tv_clues_detail_tag));

        click(detail, R.id.tv_clues_detail_edit_address);
        CluesEditDialog edit = shown(CluesEditDialog.class);
        View form = edit.getWindow().getDecorView();
        assertEquals("赵敏", text(form, R.id.et_clues_edit_name));
        assertEquals("杭州市上城区", text(form, R.id.tv_clues_edit_address));
        ((EditText) edit.findViewById(R.id.et_clues_edit_name)).setText("赵敏敏");
        ((EditText) edit.findViewById(R.id.et_clues_edit_wechat)).setText("zm2025");

        tap(edit.findViewById(R.id.tv_clues_edit_address));
        CustomAddressPicker area = shown(CustomAddressPicker.class);
        // The third wheel is the county, and it opens on the clue's current county; the new county
        // is chosen by its displayed name through indexOf.
        NumberPicker county = ((LinkageWheelLayout) area.findViewById(R.id.address_wheel_layout)).getThirdWheelView();
        assertEquals("上城区", county.getDisplayedValues()[county.getValue()]);
        county.setValue(Arrays.asList(county.getDisplayedValues()).indexOf("余杭区"));
        tap(area.findViewById(R.id.btn_confirm));
        assertEquals("杭州市余杭区", text(form, R.id.tv_clues_edit_address));

        tap(edit.findViewById(R.id.tv_clues_edit_subject));
        Intent select = next(detail);
        // The subject screen is started with the clue's current level, 312; tapping a course
        // finishes it and puts the course name into the form.
        assertEquals(312, select.getIntExtra("level", 0));
        SelectSubjectActivity subjects = start(SelectSubjectActivity.class, select);
        RecyclerView courses = subjects.findViewById(R.id.listSelectSubjectRight);
        // Lays the list out so that it has child views to read.
        layout(courses);
        assertEquals("会计财经", text(courses.getChildAt(0), R.id.tvName));
        tap(course(courses, "教师资格证"));
        assertTrue(subjects.isFinishing());
        assertEquals("教师资格证", text(form, R.id.tv_clues_edit_subject));

        // Saving sends all the edits at once: the name, the WeChat id, the zone id stored for the
        // chosen county, and level 321 for the chosen course, and the detail screen shows them
        // after the save.
        tap(edit.findViewById(R.id.tv_dialog_right));
        assertEquals("修改成功", toast());
        JsonObject clue = clue(107);
        assertEquals("赵敏敏", clue.get("name").getAsString());
        assertEquals("zm2025", clue.get("wechat").getAsString());
        assertEquals("330110", clue.get("zoneId").getAsString());
        assertEquals(321, clue.get("level").getAsInt());
        assertEquals("赵敏敏", text(detail, R.id.tv_clues_detail_name));
        assertEquals("杭州市余杭区", text(detail, R.id.tv_clues_detail_address));
        assertEquals("意向科目：教师资格证", text(detail, R.id.tv_clues_detail_subject));
    }

    // ---- helpers ----

    /** Buys a clue on sale for the logged-in user, as the pay dialogs do. */
    private static void buy(int pid) {
        // blockingFirst waits for the order response, so the clue is owned before the test opens
        // any screen.
        Map<String, Object> map = new HashMap<>();
        map.put("businessType", 3);
        map.put("password", "123456");
        map.put("payType", 3);
        map.put("pid", String.valueOf(pid));
        ApiClient.getInstance().getApiService().createOrder(map).blockingFirst();
    }

    private static JsonObject clue(int id) {
        synchronized (server.store()) {
            // deepCopy gives the assertions a snapshot instead of the live object the server may
            // change; findFirst().get() throws NoSuchElementException when SCHOOL does not own the
            // clue.
            return server.store().user(SCHOOL).clues.stream().filter(c -> c.get("id").getAsInt() == id).findFirst().get().deepCopy();
        }
    }

    private static int count(CluesChirldListFragment f, String name) {
        int n = 0;
        // Counts only the rows that rows(f) reports whose name text matches; 0 means the clue is
        // not in that list.
        for (int i = 0; i < rows(f); i++) {
            n += name.equals(text(CluesTest.row(f, i), R.id.tv_item_buy_clues_name)) ? 1 : 0;
        }
        return n;
    }

    private static View named(CluesChirldListFragment f, String name) {
        for (int i = 0; i < rows(f); i++) {
            if (name.equals(text(CluesTest.row(f, i), R.id.tv_item_buy_clues_name))) {
                return CluesTest.row(f, i);
            }
        }
        // An AssertionError naming the missing clue makes a missing row read as a test failure.
        throw new AssertionError("no row " + name);
    }
}
