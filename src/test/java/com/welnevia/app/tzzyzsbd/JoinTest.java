/*
 * Walks through teacher and institution certification, starting from the Me tab. Each form checks
 * its fields in a fixed order, takes photos through a confirm dialog, storage permission and the
 * picker, then uploads them, submits, and opens WaitJoinActivity with a type and status. The tests
 * read back from the test server the user's review status and the join record. They check names,
 * location, and that every photo URL points at an uploaded file, and use pixel colour to confirm
 * each photo landed under the right key. The tall-screen config gives the institution list room
 * for its rows, which row() looks up by adapter position.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnevia.app.tzzyzsbd.ui.act.JiGouJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TeacherJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.WaitJoinActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Certification: Me -> 老师入驻 / 机构入驻, TeacherJoinActivity, JiGouJoinActivity, WaitJoinActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class JoinTest extends AppTest {
    /**
     * These are the teacher form's photo slots, in the order the tests fill them.
     */
    private static final int[] TEACHER_PHOTOS = {R.id.iv_teacher_join_work_img, R.id.iv_teacher_join_idcard_before, R.id.iv_teacher_join_idcard_after};

    /** Opens Me as the given user and taps the row; returns the screen it asks for. */
    private Intent fromMe(String phone, int row) {
        // Logging in first makes Me reflect that user's certification status. The result is null
        // when the tap starts nothing, as for a school on the teacher row.
        login(phone);
        MainActivity main = start(MainActivity.class);
        tab(main, 3);
        click(main, row);
        return next(main);
    }

    private static void grantStorage(Activity activity) {
        // Granting at the application level lets later photo taps go straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Row 0: name and location, rows 1-7: the photos, row 8: agreement and submit. */
    private static View row(JiGouJoinActivity join, int position) {
        return row((RecyclerView) join.findViewById(R.id.list_jigou_join), position);
    }

    private static void failUploads(Runnable submit) {
        // Tokens are cleared only after the tap, so the field checks pass first and the uploads
        // that follow fail.
        submit.run();
        synchronized (server.store()) {
            server.store().qiniuTokens.clear();
        }
    }

    private static void assertJoinUrls(JsonObject join, String... keys) {
        for (String key : keys) {
            String url = join.get(key).getAsString();
            assertTrue(key + "=" + url, url.startsWith(server.base + "files/picDynamic/"));
        }
    }

    /** The blue of the photo uploaded under the key; the test photos differ in blue only. */
    private static int uploadedBlue(JsonObject join, String key) {
        byte[] file;
        synchronized (server.store()) {
            // Dropping the base URL and "files/" gives the storage key whose bytes are decoded
            // below.
            file = server.store().files.get(join.get(key).getAsString().substring((server.base + "files/").length()));
        }
        // Pixel (0, 0) stands for the whole solid-colour photo; callers allow a difference of 4 in
        // case encoding shifts the channel.
        return Color.blue(BitmapFactory.decodeByteArray(file, 0, file.length).getPixel(0, 0));
    }

    @Test
    public void teacherJoinUploadsThreePhotosSubmitsAndShowsReview() throws Exception {
        TeacherJoinActivity join = start(TeacherJoinActivity.class, fromMe("13600136001", R.id.tv_teacher_join));
        type(join, R.id.et_teacher_join_real_name, "周强");
        type(join, R.id.et_teacher_join_jigou_name, "杭州启航职业技能培训学校");
        click(join, R.id.iv_teacher_join_work_img);
        // The first photo tap shows a dialog, and confirming it requests permission with code 1
        // before the storage grant lets picks proceed.
        assertTrue(dialog().isShowing());
        dialog().findViewById(R.id.tv_dialog_right).performClick();
        assertEquals(1, shadowOf(join).getLastRequestedPermission().requestCode);
        grantStorage(join);
        for (int i = 0; i < 3; i++) {
            click(join, TEACHER_PHOTOS[i]);
            // Multiplying by 1, 2 and 3 gives each slot a different colour, even though the int
            // product wraps.
            SchoolTest.pick(join, SchoolTest.image(join, "t" + i + ".png", 0xFF112233 * (i + 1)));
        }
        click(join, R.id.iv_agree);
        click(join, R.id.bt_submit);
        waitFor(join::isFinishing);
        Intent wait = next(join);
        // With type 1 the status page shows the teacher title, and with status 0 it shows the
        // under-review text below.
        assertEquals(1, wait.getIntExtra("type", 0));
        assertEquals(0, wait.getIntExtra("status", -1));
        WaitJoinActivity status = start(WaitJoinActivity.class, wait);
        assertEquals("老师入驻", text(status, R.id.tv_title));
        assertEquals("审核中", text(status, R.id.tv_wait_join_result));
        click(status, R.id.back);
        assertTrue(status.isFinishing());

        // After submitting, the server's realNameStatus for this user is 1 and its join record
        // holds the form's fields.
        assertEquals(1, user("13600136001").realNameStatus);
        JsonObject sent = user("13600136001").join;
        assertEquals("周强", sent.get("name").getAsString());
        assertEquals("杭州启航职业技能培训学校", sent.get("schoolName").getAsString());
        assertJoinUrls(sent, "workCert", "frontOfCard", "backOfCard");

        // Once a request is pending, Me opens the status page instead of the form.
        Intent again = fromMe("13600136001", R.id.tv_teacher_join);
        assertEquals(WaitJoinActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("type", 0));
        assertEquals(0, again.getIntExtra("status", -1));
    }

    @Test
    public void institutionJoinPicksLocationAndSevenPhotosSubmitsAndShowsReview() throws Exception {
        JiGouJoinActivity join = start(JiGouJoinActivity.class, fromMe("13600136002", R.id.tv_jigou_join));
        grantStorage(join);
        View head = row(join, 0);
        ((TextView) head.findViewById(R.id.edit_name)).setText("杭州新航向教育培训学校");
        head.findViewById(R.id.tv_address).performClick();
        // Confirming the location dialog without scrolling takes its first entry, and the province
        // and district are shown joined.
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("北京市东城区", text(head, R.id.tv_address));
        for (int i = 0; i < 7; i++) {
            row(join, i + 1).findViewById(R.id.choose_photo_ll).performClick();
            // The photo in row i + 1 gets blue 0x40 + 0x10 * i, so rows 2, 3 and 7 carry 0x50,
            // 0x60 and 0xA0, the values checked against the uploaded keys below.
            SchoolTest.pick(join, SchoolTest.image(join, "j" + i + ".png", 0xFF203040 + i * 0x10));
        }
        // Row 7's photo view becomes visible once its pick lands.
        assertEquals(View.VISIBLE, row(join, 7).findViewById(R.id.photo_iv).getVisibility());
        // Row 8 holds the agreement checkbox and the submit button.
        View bottom = row(join, 8);
        bottom.findViewById(R.id.check_box_fl).performClick();
        bottom.findViewById(R.id.submit_btn_tv).performClick();
        waitFor(join::isFinishing);
        WaitJoinActivity status = start(WaitJoinActivity.class, next(join));
        assertEquals("机构入驻", text(status, R.id.tv_title));
        assertEquals("审核中", text(status, R.id.tv_wait_join_result));

        assertEquals(1, user("13600136002").orgStatus);
        JsonObject sent = user("13600136002").join;
        assertEquals("杭州新航向教育培训学校", sent.get("name").getAsString());
        assertEquals("北京市", sent.get("province").getAsString());
        assertEquals("110101", sent.get("zoneId").getAsString());
        assertEquals("东城区", sent.get("zone").getAsString());
        assertJoinUrls(sent, "personHoldCard", "frontOfCard", "backOfCard", "businessLicense", "schoolRunningLicense",
                "certOfAuth", "doorHeadPhoto");
        // slot 2 is the card's emblem side, its back; slot 3 the portrait side, its front
        assertEquals(0x50, uploadedBlue(sent, "backOfCard"), 4);
        assertEquals(0x60, uploadedBlue(sent, "frontOfCard"), 4);
        // Row 7, the last photo slot, is stored as doorHeadPhoto.
        assertEquals(0xA0, uploadedBlue(sent, "doorHeadPhoto"), 4);

        Intent again = fromMe("13600136002", R.id.tv_jigou_join);
        assertEquals(WaitJoinActivity.class.getName(), again.getComponent().getClassName());
        // Type 2 marks an institution request, and status 0 means it is still under review.
        assertEquals(2, again.getIntExtra("type", 0));
        assertEquals(0, again.getIntExtra("status", -1));
    }

    @Test
    public void meOpensTheStatusPageWhenApprovedAndRefusesTeacherJoinForASchool() {
        // The teacher fixture is already approved, so Me opens the status page directly.
        Intent approved = fromMe(TEACHER, R.id.tv_teacher_join);
        WaitJoinActivity status = start(WaitJoinActivity.class, approved);
        assertEquals("老师入驻", text(status, R.id.tv_title));
        assertEquals("认证成功", text(status, R.id.tv_wait_join_result));
        // When approved, the status page hides its bottom bar.
        assertEquals(View.GONE, status.findViewById(R.id.ll_wait_join_bottom).getVisibility());
        // An approved teacher can still open the institution form.
        assertEquals(JiGouJoinActivity.class.getName(), fromMe(TEACHER, R.id.tv_jigou_join).getComponent().getClassName());

        // A school account tapping teacher join starts nothing and only gets a toast.
        assertNull(fromMe(SCHOOL, R.id.tv_teacher_join));
        assertEquals("您已经是机构身份了", toast());
    }

    @Test
    public void teacherJoinChecksEachFieldAndAFailedUploadAborts() throws Exception {
        TeacherJoinActivity join = start(TeacherJoinActivity.class, fromMe("13600136003", R.id.tv_teacher_join));
        // Submit checks fields in order, name, then institution, then all three photos, then the
        // agreement, and stops at the first failure with its own toast.
        click(join, R.id.bt_submit);
        assertEquals("请输入真实姓名", toast());
        type(join, R.id.et_teacher_join_real_name, "周强");
        click(join, R.id.bt_submit);
        assertEquals("请输入任职培训机构", toast());
        type(join, R.id.et_teacher_join_jigou_name, "启航");
        grantStorage(join);
        for (int i = 0; i < 2; i++) {
            click(join, TEACHER_PHOTOS[i]);
            SchoolTest.pick(join, SchoolTest.image(join, "c" + i + ".png", 0xFF445566));
        }
        click(join, R.id.bt_submit);
        assertEquals("请完善图片选择", toast());
        click(join, TEACHER_PHOTOS[2]);
        SchoolTest.pick(join, SchoolTest.image(join, "c2.png", 0xFF445566));
        click(join, R.id.bt_submit);
        assertEquals("请同意《个人信息报名声明》《隐私政策》", toast());
        click(join, R.id.iv_agree);
        failUploads(() -> join.findViewById(R.id.bt_submit).performClick());
        // The teacher form reports the failed upload with upload_net_error, whereas the
        // institution form uses other_error.
        waitFor(() -> join.getString(R.string.upload_net_error).equals(toast()));
        assertFalse(join.isFinishing());
        // The status stays 0 because the request never reaches the server.
        assertEquals(0, user("13600136003").realNameStatus);
    }

    @Test
    public void institutionJoinChecksEachFieldAndAFailedUploadAborts() throws Exception {
        JiGouJoinActivity join = start(JiGouJoinActivity.class, fromMe("13600136004", R.id.tv_jigou_join));
        // The submit button is fetched once from row 8 and reused for every attempt.
        View submit = row(join, 8).findViewById(R.id.submit_btn_tv);
        submit.performClick();
        assertEquals("请输入机构全名", toast());
        View head = row(join, 0);
        ((TextView) head.findViewById(R.id.edit_name)).setText("新航向");
        submit.performClick();
        assertEquals("请选择机构位置", toast());
        head.findViewById(R.id.tv_address).performClick();
        dialog().findViewById(R.id.btn_confirm).performClick();
        grantStorage(join);
        // Six of the seven photos are not enough, and the seventh pick completes the set.
        for (int i = 0; i < 6; i++) {
            row(join, i + 1).findViewById(R.id.choose_photo_ll).performClick();
            SchoolTest.pick(join, SchoolTest.image(join, "k" + i + ".png", 0xFF607080));
        }
        submit.performClick();
        assertEquals("请完善图片选择", toast());
        row(join, 7).findViewById(R.id.choose_photo_ll).performClick();
        SchoolTest.pick(join, SchoolTest.image(join, "k6.png", 0xFF607080));
        submit.performClick();
        assertEquals("请同意《隐私政策》《机构用户协议》", toast());
        row(join, 8).findViewById(R.id.check_box_fl).performClick();
        failUploads(submit::performClick);
        waitFor(() -> join.getString(R.string.other_error).equals(toast()));
        assertFalse(join.isFinishing());
        assertEquals(0, user("13600136004").orgStatus);
    }
}
