/*
 * Covers the school card opened from the Me tab: what it shows, its share, dial and editor links,
 * the basic-info editor with avatar upload and tags, and the introduction editor. The static
 * helpers openCard, image and pick are shared with SchoolTeachersTest. openCard logs in before
 * MainActivity starts, image writes a real PNG to the cache, and pick answers the gallery request
 * the screen has just fired. The assertions run against both the seeded profile in the stub
 * server's store and the views after the card reloads. Two accounts, SCHOOL and TEACHER, are used,
 * and the same screens behave differently for each.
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
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.welnevia.app.tzzyzsbd.ui.act.BanxinInfoActivity;
import com.welnevia.app.tzzyzsbd.ui.act.BanxingDetailActivity;
import com.welnevia.app.tzzyzsbd.ui.act.BindPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JiaoxuehuanjingActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JigouInfoActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JigouJianjieActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SplashActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TeacherDetailActivity;
import com.welnevia.app.tzzyzsbd.ui.act.AddTeacherActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengCardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;


/** The school card (Me -> 招生卡), its basic info and introduction editors. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class SchoolTest extends AppTest {

    /** Logs in, opens Me and taps 招生卡, as a user does. */
    static ZhaoshengCardActivity openCard(AppTest test, String phone) {
        // Login has to happen before MainActivity starts so the Me tab and the card show this
        // account.
        test.login(phone);
        MainActivity main = start(MainActivity.class);
        // Tab index 3 is Me, where the card entry sits.
        tab(main, 3);
        click(main, R.id.tv_zhaosheng_card);
        return start(ZhaoshengCardActivity.class, next(main));
    }

    /** A small real PNG for the gallery to hand back. */
    static Uri image(Activity activity, String name, int color) throws Exception {
        // A 40 by 30 bitmap of one colour is saved as PNG in the cache folder, so the returned
        // file URI points at real bytes that the upload can read and the tests can compare.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The gallery's answer to the ACTION_PICK the screen just started. */
    static void pick(Activity activity, Uri uri) {
        // The pending intent must be an ACTION_PICK; receiveResult then sends RESULT_OK with the
        // URI as data back to that request, as a gallery would.
        Intent request = next(activity);
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void cardShowsTheSchoolSharesDialsAndLinksToEveryEditor() {
        // Agreeing on the splash screen registers the WeChat API, which has to happen before
        // WechatApp.record() can capture what the share sends.
        SplashActivity splash = start(SplashActivity.class);
        dialog().findViewById(R.id.btn_agree).performClick();
        List<BaseReq> sent = WechatApp.record();
        splash.finish();

        ZhaoshengCardActivity card = openCard(this, SCHOOL);
        // For the SCHOOL account the card is opened with type 0; for TEACHER the basic-info link
        // carries 1, as the third test checks.
        assertEquals(0, card.getIntent().getIntExtra("type_zhaoshengcard", -1));
        JsonObject profile = user(SCHOOL).profile;
        assertEquals(profile.get("title").getAsString(), text(card, R.id.tv_school_title));
        List<String> tags = new ArrayList<>();
        profile.getAsJsonArray("tags").forEach(e -> tags.add(e.getAsString()));
        // The tag line is the profile's tags joined with a middle dot.
        assertEquals(String.join("·", tags), text(card, R.id.tv_school_tags));
        assertEquals("浙江省杭州市西湖区", text(card, R.id.tv_school_address));
        assertEquals("王建国", text(card, R.id.tv_teacher_name1));
        assertTrue(card.findViewById(R.id.tv_teacher_name1).isShown());
        // The empty-state text in the teacher container is hidden when the account has teachers.
        assertFalse(firstText(card.findViewById(R.id.jiaoshi_container), "暂无老师").isShown());
        assertEquals("教龄8年|学生520人", text(card, R.id.tv_teacher_subject2));
        assertEquals(2, ((RecyclerView) card.findViewById(R.id.listZhaoshengCard)).getAdapter().getItemCount() - 2);

        click(card, R.id.btn_zhaosheng_share);
        // The share request is a mini-program message whose path carries scene=1001.
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals("pages/schoolDetails/schoolDetails?scene=1001", ((WXMiniProgramObject) req.message.mediaObject).path);
        click(card, R.id.btn_zhaosheng_view);

        click(card, R.id.ll_school_call);
        Intent dial = next(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call row opens the dialer with a tel: URI built from the account's phone.
        assertEquals("tel:" + SCHOOL, dial.getDataString());

        // Each pair is a view on the card and the activity its tap must start; the loop compares
        // the started intent's component class name.
        Object[][] links = {
                {R.id.school_introduction, JigouInfoActivity.class},
                {R.id.tv_school_banner_more, JiaoxuehuanjingActivity.class},
                {R.id.tv_school_subject_more, BanxinInfoActivity.class},
                {R.id.layout_subject_item, BanxingDetailActivity.class},
                {R.id.layout_teacher_item1, TeacherDetailActivity.class},
                {R.id.tv_school_teacher_add, AddTeacherActivity.class},
                {R.id.tv_school_introduction_edit, JigouJianjieActivity.class},
                {R.id.tv_school_environment_edit, JiaoxuehuanjingActivity.class},
        };
        for (Object[] link : links) {
            click(card, (Integer) link[0]);
            assertEquals(((Class<?>) link[1]).getName(), next(card).getComponent().getClassName());
        }
        // The banner-more and environment-edit links open the same activity, told apart by the
        // upload-image type extra, 1 or 0; the banner intent also carries image data that includes
        // sb2.png.
        click(card, R.id.tv_school_banner_more);
        Intent banner = next(card);
        assertEquals(1, banner.getIntExtra("type_zhaosheng_upload_image", -1));
        assertTrue(banner.getStringExtra("data").contains("img/sb2.png"));
        click(card, R.id.tv_school_environment_edit);
        assertEquals(0, next(card).getIntExtra("type_zhaosheng_upload_image", -1));

        click(card, R.id.ll_back);
        assertTrue(card.isFinishing());

        MainActivity main = start(MainActivity.class);
        idle();
        main.findViewById(R.id.tv_main_1_header_cutoff).performClick();
        // Apart from the Me tab, the home header link also opens the card with type 0.
        Intent home = opened(main, ZhaoshengCardActivity.class);
        assertEquals(0, home.getIntExtra("type_zhaoshengcard", -1));
    }

    @Test
    public void basicInfoUploadsTheAvatarAndSavesNameWechatAndTags() throws Exception {
        ZhaoshengCardActivity card = openCard(this, SCHOOL);
        click(card, R.id.school_introduction);
        JigouInfoActivity info = start(JigouInfoActivity.class, next(card));
        assertEquals("杭州启航职业技能培训学校", text(info, R.id.et_jigou_info_name));
        assertEquals("qihang_edu", text(info, R.id.et_jigou_info_wechat));
        // The bound phone is shown masked, middle four digits hidden; tapping it opens
        // BindPhoneActivity with the full number.
        assertEquals("138****8000", text(info, R.id.tv_jigou_info_phone));
        click(info, R.id.tv_jigou_info_phone);
        Intent bind = opened(info, BindPhoneActivity.class);
        assertEquals(SCHOOL, bind.getStringExtra("phone"));

        // Without storage permission, tapping the avatar first shows a dialog and starts nothing;
        // confirming requests the permission with request code 1.
        click(info, R.id.iv_jigou_info_header);
        assertTrue(dialog().isShowing());
        assertNull(next(info));
        dialog().findViewById(R.id.tv_dialog_right).performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(1, shadowOf(info).getLastRequestedPermission().requestCode);
        shadowOf(info.getApplication()).grantPermissions(storage);
        // After the grant, the same tap goes straight to the gallery.
        click(info, R.id.iv_jigou_info_header);
        Uri avatar = image(info, "avatar.png", 0xFF3366CC);
        pick(info, avatar);
        // The upload is asynchronous, so this waits until the store holds a file.
        waitFor(() -> !server.store().files.isEmpty());
        idle();
        String key = server.store().files.keySet().iterator().next();
        assertTrue(key.startsWith("picHead/") && key.endsWith(".jpg"));
        // ISO-8859-1 maps each byte to one char, so equal strings mean the stored file matches the
        // picked PNG byte for byte, even though the key ends in .jpg.
        assertEquals(new String(Files.readAllBytes(new File(avatar.getPath()).toPath()), "ISO-8859-1"),
                new String(server.store().files.get(key), "ISO-8859-1"));

        type(info, R.id.et_jigou_info_name, "启航培训");
        type(info, R.id.et_jigou_info_wechat, "qihang2");
        RecyclerView tags = info.findViewById(R.id.list_jigou_info);
        // Taps toggle tag rows; after toggling rows 0 and 3, the saved list holds exactly three
        // tags, in the order checked below.
        row(tags, 0).performClick();
        row(tags, 3).performClick();
        click(info, R.id.btn_submit);
        assertEquals(info.getString(R.string.submit_success), toast());
        assertTrue(info.isFinishing());
        JsonObject profile = user(SCHOOL).profile;
        // The logo becomes the files/ URL of the uploaded key.
        assertEquals(server.base + "files/" + key, profile.get("logo").getAsString());
        assertEquals("启航培训", profile.get("title").getAsString());
        assertEquals("qihang2", profile.get("wechat").getAsString());
        assertEquals("[\"通过率高\",\"就近上课\",\"价格实惠\"]", profile.get("tags").toString());
        // Lets the card reload so it shows the new title and WeChat id.
        idle();
        assertEquals("启航培训", text(card, R.id.tv_school_title));
        assertEquals("qihang2", text(card, R.id.tv_school_wechat));

    }

    @Test
    public void basicInfoChecksNameWechatAndThreeTags() {
        // With the TEACHER account the same info screen opens with type 1.
        ZhaoshengCardActivity card = openCard(this, TEACHER);
        click(card, R.id.school_introduction);
        Intent intent = next(card);
        assertEquals(1, intent.getIntExtra("type_zhaoshengcard", -1));
        JigouInfoActivity info = start(JigouInfoActivity.class, intent);
        type(info, R.id.et_jigou_info_name, "");
        click(info, R.id.btn_submit);
        // An empty name gives the input_title_info_name toast here; for SCHOOL, further down, the
        // same empty name gives input_content_tip instead.
        assertEquals(info.getString(R.string.input_title_info_name), toast());
        type(info, R.id.et_jigou_info_name, "李明");
        type(info, R.id.et_jigou_info_wechat, "");
        click(info, R.id.btn_submit);
        assertEquals("请输入微信", toast());
        type(info, R.id.et_jigou_info_wechat, "liming");
        click(info, R.id.btn_submit);
        assertEquals("请选择3个标签", toast());
        RecyclerView tags = info.findViewById(R.id.list_jigou_info);
        row(tags, 0).performClick();
        row(tags, 1).performClick();
        row(tags, 2).performClick();
        // The third tap gives the limit toast, so the selection never goes past three; tapping row
        // 0 again deselects it, and submit fails again below three.
        assertEquals("最多选择3个标签", toast());
        row(tags, 0).performClick();
        click(info, R.id.btn_submit);
        assertEquals("请选择3个标签", toast());
        assertFalse(info.isFinishing());
        // The stored WeChat id is unchanged, so no rejected submit reached the server.
        assertEquals("liming_teacher", user(TEACHER).profile.get("wechat").getAsString());

        card = openCard(this, SCHOOL);
        click(card, R.id.school_introduction);
        JigouInfoActivity school = start(JigouInfoActivity.class, next(card));
        type(school, R.id.et_jigou_info_name, "");
        click(school, R.id.btn_submit);
        assertEquals(school.getString(R.string.input_content_tip), toast());
    }

    @Test
    public void introductionCountsAndSavesAndTheCardReloads() {
        ZhaoshengCardActivity card = openCard(this, TEACHER);
        click(card, R.id.tv_school_introduction_edit);
        Intent intent = next(card);
        // The edit intent carries the current introduction as data, which the editor prefills.
        assertEquals("从事电工培训教学6年。", intent.getStringExtra("data"));
        // For TEACHER the card has the huiyuan_card title and hides the class and teacher
        // sections.
        assertEquals(card.getString(R.string.huiyuan_card), text(card, R.id.tvTitle));
        assertEquals(View.GONE, card.findViewById(R.id.banxin_container).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.jiaoshi_container).getVisibility());
        JigouJianjieActivity intro = start(JigouJianjieActivity.class, intent);
        assertEquals("从事电工培训教学6年。", text(intro, R.id.et_jigoujianjie));
        type(intro, R.id.et_jigoujianjie, "");
        // The counter shows length/200: empty text gives 0/200, and the eight-character text below
        // gives 8/200.
        assertEquals("0/200", text(intro, R.id.tv_jigoujianjie_num));
        click(intro, R.id.btn_jianjie_submit);
        assertEquals(intro.getString(R.string.input_content_tip), toast());
        // An empty submit only shows a toast; the stored introduction stays as it was.
        assertEquals("从事电工培训教学6年。", user(TEACHER).profile.get("introduce").getAsString());

        type(intro, R.id.et_jigoujianjie, "电工培训十年经验");
        assertEquals("8/200", text(intro, R.id.tv_jigoujianjie_num));
        click(intro, R.id.btn_jianjie_submit);
        assertEquals(intro.getString(R.string.submit_success), toast());
        assertTrue(intro.isFinishing());
        assertEquals("电工培训十年经验", user(TEACHER).profile.get("introduce").getAsString());
        idle();
        // After the editor finishes, the card shows the saved introduction.
        assertEquals("电工培训十年经验", text(card, R.id.tv_school_introduction));
    }
}
