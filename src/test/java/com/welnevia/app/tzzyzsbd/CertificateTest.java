/*
 * Exercises the certificate flow across JiangzhuanActivity, SelectSubjectActivity and
 * CreateJiangzhuanActivity. The first test, as the school account, checks the form's prefill and
 * default date, then changes the subject through the description's clickable span and the year
 * through the date dialog. It then checks what reaches the creation screen, its card, saving and
 * both share scenes. The second test, as the teacher account, checks the order of submit's
 * validation. It also checks that another template tab keeps the typed name and passes its type
 * and institution on.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welnevia.app.tzzyzsbd.ui.act.CreateJiangzhuanActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JiangzhuanActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SelectSubjectActivity;

import org.junit.Test;

import java.time.LocalDate;

/** Certificates: fill a template (prefilled from the account), pick subject and date, then create, save and share. */
public class CertificateTest extends ShareFlowTest {

    /**
     * Depth-first, pre-order search for the first NumberPicker under the view, or null; the test
     * treats that first picker as the year wheel.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Like AppTest.type but on a view root rather than an activity, and it idles the main looper
     * afterwards so work posted by the edit runs before the next step.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    @Test
    public void certificateFromHomeIsFilledCreatedSavedAndShared() {
        login(SCHOOL);
        MainActivity main = startApp();
        click(header(main), R.id.tv_main_1_header_filter);
        JiangzhuanActivity form = open(main, JiangzhuanActivity.class);
        View page = page(form, R.id.viewpager_jiangzhuan);
        // For the school account the student and teacher names start empty, while phone and
        // institution come from the logged-in user.
        assertEquals("", text(page, R.id.et_fajiang_name));
        assertEquals("", text(page, R.id.et_fajiang_teacher));
        assertEquals(SCHOOL, text(page, R.id.et_fajiang_phone));
        assertEquals("杭州启航职业技能培训学校", text(page, R.id.et_fajiang_jigou));
        LocalDate today = LocalDate.now();
        // The default date is today with no zero padding, so a single-digit month or day shows one
        // digit.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text(page, R.id.tv_fajiang_time));
        TextView desc = page.findViewById(R.id.tv_fajiang_desc);
        assertTrue(desc.getText().toString().contains("低压电工"));

        Spanned spanned = (Spanned) desc.getText();
        // Invokes the description's first clickable span directly; this starts the subject picker,
        // whose intent is read next.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(desc);
        Intent pick = next(form);
        // The -1 default makes a missing level extra fail the check.
        assertEquals(231, pick.getIntExtra("level", -1));
        // The picker is started by hand from the captured intent. The description changing after
        // the course click shows that the choice reaches the still-live form.
        SelectSubjectActivity subjects = start(SelectSubjectActivity.class, pick);
        idle();
        // row scrolls position 2 into view, so the third course of the right-hand list is the one
        // checked and clicked.
        View course = row(subjects.findViewById(R.id.listSelectSubjectRight), 2);
        assertEquals("高压电工", text(course, R.id.tvCourseName));
        course.performClick();
        idle();
        assertTrue(desc.getText().toString().contains("高压电工"));

        click(page, R.id.ll_fajiang_time);
        NumberPicker year = firstWheel(dialog().getWindow().getDecorView());
        // The year wheel runs from this year to ten years ahead, so this year plus one is inside
        // the range.
        assertEquals(today.getYear(), year.getMinValue());
        assertEquals(today.getYear() + 10, year.getMaxValue());
        year.setValue(today.getYear() + 1);
        // The confirm button is found by its displayed str_confirm3 text through a search of the
        // dialog's view tree.
        firstText(dialog().getWindow().getDecorView(), form.getString(R.string.str_confirm3)).performClick();
        idle();
        // Only the year changed, so the month and day in the expected string stay today's.
        String date = (today.getYear() + 1) + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日";
        assertEquals(date, text(page, R.id.tv_fajiang_time));

        type(page, R.id.et_fajiang_name, "张小明");
        type(page, R.id.et_fajiang_teacher, "王老师");
        click(form, R.id.btn_submit);
        // The submit's intent carries the picked subject and the formatted date as the subject and
        // time extras.
        Intent intent = next(form);
        assertEquals("高压电工", intent.getStringExtra("subject"));
        assertEquals(date, intent.getStringExtra("time"));
        // The creation screen is built from exactly that intent, so its card reflects what the
        // form sent.
        CreateJiangzhuanActivity create = start(CreateJiangzhuanActivity.class, intent);
        View card = page(create, R.id.viewpager_create_jiangzhuan);
        assertEquals("张小明", text(card, R.id.tv_fajiang_name));
        assertEquals("王老师", text(card, R.id.tv_fajiang_teacher));
        assertEquals(SCHOOL, text(card, R.id.tv_fajiang_phone));
        assertEquals("杭州启航职业技能培训学校", text(card, R.id.tv_fajiang_jigou));
        assertTrue(text(card, R.id.tv_fajiang_desc).contains("高压电工"));

        saveWithStorage(create, R.id.save);
        click(create, R.id.share_session);
        // Each share's scene is checked right after its click, session first and then timeline, so
        // the two results are not mixed up.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sharedImageScene());
        click(create, R.id.share_timeline);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sharedImageScene());
    }

    @Test
    public void submitAsksForTheEmptyFieldsInOrder() {
        login(TEACHER);
        MainActivity main = start(MainActivity.class);
        idle();
        click(header(main), R.id.ll_main_1_header_study);
        JiangzhuanActivity form = open(main, JiangzhuanActivity.class);
        View page = page(form, R.id.viewpager_jiangzhuan);
        // For the teacher account the teacher name is prefilled too, along with phone and
        // institution.
        assertEquals("李明", text(page, R.id.et_fajiang_teacher));
        assertEquals(TEACHER, text(page, R.id.et_fajiang_phone));
        assertEquals("杭州启航职业技能培训学校", text(page, R.id.et_fajiang_jigou));

        // Each submit leaves exactly one field blank and expects its own prompt, in the order
        // student name, teacher, phone, institution. Refilling the previous field first shows that
        // each check runs only after the earlier ones pass.
        click(form, R.id.btn_submit);
        assertEquals("请输入学员姓名", toast());
        type(page, R.id.et_fajiang_name, "张小明");
        type(page, R.id.et_fajiang_teacher, "");
        click(form, R.id.btn_submit);
        assertEquals("请输入老师姓名", toast());
        type(page, R.id.et_fajiang_teacher, "李明");
        type(page, R.id.et_fajiang_phone, "");
        click(form, R.id.btn_submit);
        assertEquals("请输入老师手机号", toast());
        type(page, R.id.et_fajiang_phone, TEACHER);
        type(page, R.id.et_fajiang_jigou, "");
        click(form, R.id.btn_submit);
        assertEquals("请输入机构名称", toast());
        // None of the failed submits started an activity.
        assertEquals(null, next(form));

        TabLayout tabs = form.findViewById(R.id.tablayout_jiangzhuan);
        tabs.getTabAt(2).select();
        // The pager now shows another page, so it is fetched again; the name typed on the first
        // template carries over to it.
        page = page(form, R.id.viewpager_jiangzhuan);
        assertEquals("经审核，已被我校录取，请按时到校报到。", text(page, R.id.tv_fajiang_desc));
        assertEquals("张小明", text(page, R.id.et_fajiang_name));
        type(page, R.id.et_fajiang_jigou, "启航学校");
        // Teacher and phone were refilled, and only the institution is edited here, so this submit
        // passes validation.
        click(form, R.id.btn_submit);
        Intent intent = opened(form, CreateJiangzhuanActivity.class);
        // The type extra matches the selected tab index 2, and jigou carries the edited
        // institution.
        assertEquals(2, intent.getIntExtra("type", -1));
        assertEquals("启航学校", intent.getStringExtra("jigou"));
    }
}
