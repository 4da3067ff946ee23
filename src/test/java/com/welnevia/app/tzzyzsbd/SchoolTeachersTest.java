/*
 * Walks a school account through its teacher list and the add and edit screen, checking both the
 * rows on screen and the teacher records the stub server stores. The first test runs in a fixed
 * order: it edits the first teacher, deletes the second after confirming, then adds a new one with
 * an uploaded avatar. The list's RecyclerView is looked up once and read again after each screen
 * finishes, so the assertions depend on the list reloading when control comes back. teachers()
 * reads the server's record afresh, and the second test checks the add screen's validation.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnevia.app.tzzyzsbd.ui.act.AddTeacherActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TeacherDetailActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengCardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Teachers: TeacherDetailActivity (getTeacherList, deleteTeacher) and AddTeacherActivity (saveTeacher). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class SchoolTeachersTest extends AppTest {

    /**
     * Reads the store on every call, so its size can be compared before and after an action.
     */
    private static List<JsonObject> teachers() {
        return user(SCHOOL).teachers;
    }

    @Test
    public void teachersAreListedEditedDeletedAfterConfirmAndAdded() throws Exception {
        ZhaoshengCardActivity card = SchoolTest.openCard(this, SCHOOL);
        click(card, R.id.layout_teacher_item1);
        // next(card) takes the intent the row tap started, and the list screen is launched with
        // it, as the system would.
        TeacherDetailActivity list = start(TeacherDetailActivity.class, next(card));
        RecyclerView rows = list.findViewById(R.id.listTeacherDetail);
        // The seed data holds two teachers for this account.
        assertEquals(2, rows.getChildCount());
        assertEquals("王建国", text(rows.getChildAt(0), R.id.tv_teacher_detail_item_name));
        assertEquals("教龄12年|学生860人", text(rows.getChildAt(0), R.id.tv_teacher_detail_item_age));

        // Opens the edit screen for the first row; the title and prefilled phone and age show it
        // is in edit mode.
        rows.getChildAt(0).findViewById(R.id.tv_teacher_detail_ite_modify).performClick();
        AddTeacherActivity edit = start(AddTeacherActivity.class, next(list));
        assertEquals("编辑老师", text(edit, R.id.tv_title));
        assertEquals("13712340001", text(edit, R.id.et_add_teacher_phone));
        assertEquals("45", text(edit, R.id.et_add_teacher_age));
        // Only the student count changes; the checks on id, createTime and avatar show the save
        // keeps the other fields as stored, avatar query string included.
        type(edit, R.id.et_add_teacher_student, "900");
        click(edit, R.id.btn_add_teacher_submit);
        assertEquals(edit.getString(R.string.save_success), toast());
        assertTrue(edit.isFinishing());
        JsonObject first = teachers().get(0);
        assertEquals(2001, first.get("id").getAsInt());
        assertEquals(900, first.get("studentNum").getAsInt());
        assertEquals("2025-03-01 10:00:00", first.get("createTime").getAsString());
        assertEquals(server.base + "img/t1.png?w=120&h=120", first.get("avatar").getAsString());
        // Lets the list reload so the first row shows 900 students.
        idle();
        assertEquals("教龄12年|学生900人", text(rows.getChildAt(0), R.id.tv_teacher_detail_item_age));

        rows.getChildAt(1).findViewById(R.id.tv_teacher_detail_ite_detele).performClick();
        assertTrue(dialog().isShowing());
        // Until the dialog's right button is tapped nothing is removed; the count is still two
        // here.
        assertEquals(2, teachers().size());
        dialog().findViewById(R.id.tv_dialog_right).performClick();
        idle();
        assertEquals(list.getString(R.string.tech_delete_success), toast());
        assertEquals(1, teachers().size());
        assertEquals(1, rows.getChildCount());

        // The card's add link opens the same AddTeacherActivity, this time empty and in add mode.
        click(card, R.id.tv_school_teacher_add);
        AddTeacherActivity add = start(AddTeacherActivity.class, next(card));
        click(add, R.id.iv_add_teacher_avatar);
        SchoolTest.pick(add, SchoolTest.image(add, "teacher.png", 0xFF22AA66));
        // The avatar upload runs off the main thread, so this polls until a key under picHead/
        // appears in the store.
        waitFor(() -> server.store().files.keySet().stream().anyMatch(k -> k.startsWith("picHead/")));
        idle();
        type(add, R.id.et_add_teacher_name, "赵敏");
        type(add, R.id.et_add_teacher_phone, "13712340009");
        type(add, R.id.et_add_teacher_wechat, "zhaomin");
        // Choosing female is stored as sex 2, as checked below.
        click(add, R.id.rb_add_teacher_female);
        type(add, R.id.et_add_teacher_age, "30");
        type(add, R.id.et_add_teacher_teaching, "5");
        type(add, R.id.et_add_teacher_student, "200");
        click(add, R.id.btn_add_teacher_submit);
        assertTrue(add.isFinishing());
        // After the deletion left one teacher, the new one is appended at index 1.
        JsonObject added = teachers().get(1);
        String key = server.store().files.keySet().stream().filter(k -> k.startsWith("picHead/")).findFirst().get();
        // The saved avatar is the server base, then files/, then the key the upload was stored
        // under.
        assertEquals(server.base + "files/" + key, added.get("avatar").getAsString());
        assertEquals("赵敏", added.get("name").getAsString());
        assertEquals(2, added.get("sex").getAsInt());
        assertEquals(30, added.get("age").getAsInt());
        assertEquals(5, added.get("teachingLength").getAsInt());
        assertFalse(added.get("createTime").getAsString().isEmpty());
        idle();
        // Both the list and the card refresh: the card shows the new name in its second slot and
        // the title count becomes (2).
        assertEquals(2, rows.getChildCount());
        assertEquals("赵敏", text(rows.getChildAt(1), R.id.tv_teacher_detail_item_name));
        assertEquals("赵敏", text(card, R.id.tv_teacher_name2));
        assertEquals(card.getString(R.string.school_teacher_title) + "(2)", text(card, R.id.tv_school_teacher_title));
    }

    @Test
    public void addTeacherChecksNameAndPhone() {
        ZhaoshengCardActivity card = SchoolTest.openCard(this, SCHOOL);
        click(card, R.id.tv_school_teacher_add);
        AddTeacherActivity add = start(AddTeacherActivity.class, next(card));
        int before = teachers().size();
        click(add, R.id.btn_add_teacher_submit);
        assertEquals("请输入老师姓名", toast());
        type(add, R.id.et_add_teacher_name, "赵敏");
        type(add, R.id.et_add_teacher_phone, "1371234");
        click(add, R.id.btn_add_teacher_submit);
        assertEquals(add.getString(R.string.mobile_format), toast());
        assertFalse(add.isFinishing());
        assertEquals(before, teachers().size());
    }
}
