/*
 * Exercises a school's classes. The list screen shows the seeded classes, saves an edit to price
 * and tags, and deletes a row only after the dialog is confirmed. The form adds a class after a
 * subject is picked in SelectSubjectActivity, and validation refuses a missing subject, a missing
 * price, no tag or a third tag. The tall-screen qualifier matters because rows and tags are
 * reached with getChildAt, which only sees children that are laid out. classes returns the live
 * backend list, so each assertion checks server state as well as the UI.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnevia.app.tzzyzsbd.ui.act.BanxinInfoActivity;
import com.welnevia.app.tzzyzsbd.ui.act.BanxingDetailActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SelectSubjectActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengCardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Classes (班型): BanxingDetailActivity lists and deletes, BanxinInfoActivity adds and edits. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class SchoolClassesTest extends AppTest {

    /**
     * Returns the SCHOOL user's class list as held by the backend, not a copy made here.
     */
    private static List<JsonObject> classes() {
        return user(SCHOOL).classes;
    }

    /**
     * Clicks the laid-out tag cell at that position, selecting or unselecting it.
     */
    private static void tag(BanxinInfoActivity info, int position) {
        ((RecyclerView) info.findViewById(R.id.list_banxing_info)).getChildAt(position).performClick();
    }

    /** Opens the add form from the card and picks 高压电工 in SelectSubjectActivity. */
    private static BanxinInfoActivity addForm(ZhaoshengCardActivity card, boolean pick) {
        click(card, R.id.tv_school_subject_more);
        BanxinInfoActivity info = start(BanxinInfoActivity.class, next(card));
        assertEquals(info.getString(R.string.add_banxing_zhuanye), text(info, R.id.tv_title));
        // When pick is false the form is left without a subject, which is what the first
        // validation check needs.
        if (pick) {
            click(info, R.id.tv_banxing_info_name);
            SelectSubjectActivity select = start(SelectSubjectActivity.class, next(info));
            course(select.findViewById(R.id.listSelectSubjectRight), "高压电工").performClick();
            assertTrue(select.isFinishing());
            assertEquals("高压电工", text(info, R.id.tv_banxing_info_name));
        }
        return info;
    }

    @Test
    public void classesAreListedEditedDeletedAfterConfirmAndAdded() {
        ZhaoshengCardActivity card = SchoolTest.openCard(this, SCHOOL);
        click(card, R.id.layout_subject_item);
        BanxingDetailActivity list = start(BanxingDetailActivity.class, next(card));
        RecyclerView rows = list.findViewById(R.id.list_banxing_detail);
        // SCHOOL is seeded with two classes.
        assertEquals(2, rows.getChildCount());
        assertEquals("初级会计职称", text(rows.getChildAt(1), R.id.tv_banxing_detail_title));

        rows.getChildAt(1).findViewById(R.id.tv_banxing_detail_modify).performClick();
        BanxinInfoActivity edit = start(BanxinInfoActivity.class, next(list));
        assertEquals("初级会计职称", text(edit, R.id.tv_banxing_info_name));
        assertEquals("2680", text(edit, R.id.et_banxing_info_money));
        type(edit, R.id.et_banxing_info_money, "2980");
        // Selecting tag 0 adds 包过班 alongside the class's existing tag, 线上+线下. The save then toasts
        // that the school will confirm, yet the backend already holds the new price and both tags.
        tag(edit, 0);
        click(edit, R.id.btn_commit);
        assertEquals(edit.getString(R.string.school_will_confirm), toast());
        assertTrue(edit.isFinishing());
        JsonObject changed = classes().get(1);
        assertEquals("2980", changed.get("price").getAsString());
        assertEquals("[\"包过班\",\"线上+线下\"]", changed.get("tagsList").toString());
        // Idling lets the list screen underneath rebind the edited row.
        idle();
        assertEquals("包过班", text(rows.getChildAt(1), R.id.tv_banxing_detail_label1));

        // The delete tap only opens a dialog, so the backend still has two classes until the
        // right-hand button confirms.
        rows.getChildAt(0).findViewById(R.id.tv_banxing_detail_detele).performClick();
        assertTrue(dialog().isShowing());
        assertEquals(2, classes().size());
        dialog().findViewById(R.id.tv_dialog_right).performClick();
        idle();
        assertEquals(list.getString(R.string.delete_success), toast());
        assertEquals(1, classes().size());
        assertEquals(1, rows.getChildCount());
        assertEquals("初级会计职称", text(rows.getChildAt(0), R.id.tv_banxing_detail_title));

        BanxinInfoActivity add = addForm(card, true);
        type(add, R.id.et_banxing_info_money, "1580");
        tag(add, 1);
        click(add, R.id.btn_commit);
        assertTrue(add.isFinishing());
        // The remaining class sits at index 0, so the new one is appended at index 1. It carries
        // level 232, the picked title, the typed price and the single tag at position 1.
        JsonObject added = classes().get(1);
        assertEquals(232, added.get("level").getAsInt());
        assertEquals("高压电工", added.get("title").getAsString());
        assertEquals("1580", added.get("price").getAsString());
        assertEquals("[\"周末班\"]", added.get("tagsList").toString());
        idle();
        assertEquals(2, rows.getChildCount());
        // The card's class title shows the new count in brackets.
        assertEquals(card.getString(R.string.school_subject_title) + "(2)", text(card, R.id.tv_school_subject_title));
    }

    @Test
    public void classFormChecksSubjectPriceAndOneOrTwoTags() {
        ZhaoshengCardActivity card = SchoolTest.openCard(this, SCHOOL);
        int before = classes().size();
        BanxinInfoActivity info = addForm(card, false);
        click(info, R.id.btn_commit);
        assertEquals(info.getString(R.string.input_banxing_name), toast());
        info = addForm(card, true);
        click(info, R.id.btn_commit);
        assertEquals(info.getString(R.string.input_banxing_money), toast());
        type(info, R.id.et_banxing_info_money, "1580");
        click(info, R.id.btn_commit);
        assertEquals("请选择至少一个标签", toast());
        tag(info, 0);
        tag(info, 1);
        tag(info, 2);
        assertEquals("最多选择2个标签", toast());
        assertFalse(info.isFinishing());
        assertEquals(before, classes().size());
    }
}
