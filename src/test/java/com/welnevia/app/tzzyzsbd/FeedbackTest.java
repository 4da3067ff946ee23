/*
 * Exercises the feedback form that opens from the fourth tab of MainActivity. It covers text entry
 * with a live character counter and photo selection through the photo picker once camera and
 * storage are granted. On submit each photo is uploaded and a feedback record is stored on the
 * test server; opening the form fetches one upload token. The tests check the stored record's
 * text, appType and '#'-joined image URLs, and the rules that block submitting: short or empty
 * text, and being logged out. A non-image file or an emptied token list ends in an upload-failure
 * toast with no record stored.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import app.util.MmkvUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.gson.JsonObject;
import com.welnevia.app.tzzyzsbd.ui.act.FeedbackActivity;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import network.ApiConfig;

/** Feedback from the Me tab: text and up to three photos, compressed and uploaded, then addFeedback. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest extends AppTest {
    /**
     * Both are granted together, and their order matches the two grant results passed to
     * onRequestPermissionsResult.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private FeedbackActivity openFeedback() {
        // Logging in first means the feedback row submits as a school account; tab index 3 is the
        // Me tab.
        login(SCHOOL);
        MainActivity main = start(MainActivity.class);
        tab(main, 3);
        click(main, R.id.tv_feedback);
        return start(FeedbackActivity.class, next(main));
    }

    /**
     * With image true, writes a solid blue 1600x1200 PNG; with false, writes plain text bytes that
     * cannot decode as a picture, which drives the failure case.
     */
    private static File photo(String name, boolean image) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) {
                Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.BLUE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("not a picture".getBytes());
            }
        }
        return file;
    }

    /** Taps the add cell and picks the files in the gallery through the photo picker. */
    private static void pick(FeedbackActivity activity, File... files) {
        BGASortableNinePhotoLayout photos = activity.findViewById(R.id.photoInfoJiucuo);
        // The add cell comes after the n photos already picked, and the lookup treats children as
        // rows of three. For example, n = 2 gives row 0, cell 2.
        int n = photos.getItemCount();
        ((ViewGroup) photos.getChildAt(n / 3)).getChildAt(n % 3).performClick();
        // The tap must have launched the picker, and its intent is used to build a real picker
        // activity, so the chosen files pass through the library's own result handling.
        Intent picker = opened(activity, BGAPhotoPickerActivity.class);
        ActivityController<BGAPhotoPickerActivity> gallery = Robolectric.buildActivity(BGAPhotoPickerActivity.class, picker).setup();
        // The files are returned as one ClipData, the first as its initial item and the rest
        // appended, like a multi-select gallery result.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        // The picker's own gallery request is answered first; its result code and intent are then
        // forwarded to the feedback screen as the picker's result.
        shadowOf(gallery.get()).receiveResult(next(gallery.get()), Activity.RESULT_OK, chosen);
        shadowOf(activity).receiveResult(picker, shadowOf(gallery.get()).getResultCode(), shadowOf(gallery.get()).getResultIntent());
    }

    private static void grantPhotoPermissions(FeedbackActivity activity) {
        BGASortableNinePhotoLayout photos = activity.findViewById(R.id.photoInfoJiucuo);
        ((ViewGroup) photos.getChildAt(0)).getChildAt(photos.getItemCount()).performClick();
        // The add cell's first tap must request permissions with code 111, and the same code is
        // passed back below with both permissions granted.
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        activity.onRequestPermissionsResult(111, PERMS, new int[]{0, 0});
        // Takes the intent started after the grant, so pick's later opened() check finds the
        // picker launch.
        next(activity);
    }

    private static int feedbackCount() {
        // Reads under the store's monitor, as every other store access in these tests does.
        synchronized (server.store()) {
            return server.store().feedback.size();
        }
    }

    @Test
    public void textAndThreePhotosAreUploadedAndSubmitted() throws IOException {
        // Counted before the form opens, so the +1 check below shows opening fetched exactly one
        // upload token.
        int tokens = server.store().qiniuTokens.size();
        FeedbackActivity activity = openFeedback();
        assertEquals("意见反馈", text(activity, R.id.tvTitle));
        assertEquals(tokens + 1, server.store().qiniuTokens.size());
        type(activity, R.id.et_info_jiucuo_input, "线索电话经常打不通，请核实");
        // The counter shows characters typed out of 150; the message is 13 characters long.
        assertEquals("13/150", text(activity, R.id.tv_info_jiucuo_input_number));
        grantPhotoPermissions(activity);
        pick(activity, photo("a.png", true), photo("b.png", true));
        // Four files are offered but only three are kept, and the single child row shows all three
        // sit in one row of three.
        pick(activity, photo("c.png", true), photo("d.png", true));
        BGASortableNinePhotoLayout photos = activity.findViewById(R.id.photoInfoJiucuo);
        assertEquals(3, photos.getItemCount());
        assertEquals(1, photos.getChildCount());

        click(activity, R.id.btn_info_jiucuo);
        // Upload and submit finish asynchronously, so the test waits for the activity to finish
        // before reading the store.
        waitFor(activity::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        JsonObject stored;
        synchronized (server.store()) {
            List<JsonObject> all = server.store().feedback;
            stored = all.get(all.size() - 1);
        }
        assertEquals("线索电话经常打不通，请核实", stored.get("content").getAsString());
        assertEquals("3", stored.get("appType").getAsString());
        // Image URLs are joined with '#', one per uploaded photo, so three photos give three
        // parts.
        String[] imgs = stored.get("imgs").getAsString().split("#");
        assertEquals(3, imgs.length);
        for (String url : imgs) {
            assertTrue(url, url.startsWith(ApiConfig.BASE_URL + "files/picDynamic/"));
            synchronized (server.store()) {
                // Dropping the base URL plus the six characters of "files/" leaves the key the
                // server stored the upload under.
                assertTrue(server.store().files.containsKey(url.substring(ApiConfig.BASE_URL.length() + 6)));
            }
        }
    }

    @Test
    public void submitChecksTextLengthButtonStateAndLogin() throws IOException {
        int before = feedbackCount();
        FeedbackActivity activity = openFeedback();
        // The button starts disabled, one character enables it, and clearing the text disables it
        // again.
        assertFalse(activity.findViewById(R.id.btn_info_jiucuo).isEnabled());
        type(activity, R.id.et_info_jiucuo_input, "太");
        assertTrue(activity.findViewById(R.id.btn_info_jiucuo).isEnabled());
        type(activity, R.id.et_info_jiucuo_input, "");
        assertFalse(activity.findViewById(R.id.btn_info_jiucuo).isEnabled());

        // Six characters enable the button but fail the seven-character minimum that submit
        // checks.
        type(activity, R.id.et_info_jiucuo_input, "六个字的描述");
        click(activity, R.id.btn_info_jiucuo);
        assertEquals("问题描述文字不能少于7字", toast());
        // Clears recorded toasts so the second validation toast is read on its own.
        ShadowToast.reset();
        type(activity, R.id.et_info_jiucuo_input, "");
        grantPhotoPermissions(activity);
        pick(activity, photo("e.png", true));
        // A photo alone enables the button, but empty text still fails the length check.
        assertTrue(activity.findViewById(R.id.btn_info_jiucuo).isEnabled());
        click(activity, R.id.btn_info_jiucuo);
        assertEquals("问题描述文字不能少于7字", toast());

        // Clearing the stored login flag sends submit to the login screen, even with valid text,
        // and adds no feedback record.
        MmkvUtils.putBoolean(false, "is_login");
        type(activity, R.id.et_info_jiucuo_input, "已经写够七个字了");
        click(activity, R.id.btn_info_jiucuo);
        opened(activity, LoginPhoneActivity.class);
        assertEquals(before, feedbackCount());

        click(activity, R.id.TvOther);
        // TvOther closes the form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedCompressionOrUploadShowsUploadFail() throws IOException {
        int before = feedbackCount();
        FeedbackActivity activity = openFeedback();
        type(activity, R.id.et_info_jiucuo_input, "图片上传不了怎么办呢");
        grantPhotoPermissions(activity);
        // A text file cannot be decoded, so submitting fails at the image step and shows the
        // upload-failure toast.
        pick(activity, photo("broken.png", false));
        click(activity, R.id.btn_info_jiucuo);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("上传失败", toast());

        ShadowToast.reset();
        BGASortableNinePhotoLayout photos = activity.findViewById(R.id.photoInfoJiucuo);
        ((ViewGroup) ((ViewGroup) photos.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, photos.getItemCount());
        pick(activity, photo("f.png", true));
        synchronized (server.store()) {
            // With the server's token list emptied, even a valid image fails to upload, so this
            // second case covers the upload step apart from decoding.
            server.store().qiniuTokens.clear();
        }
        click(activity, R.id.btn_info_jiucuo);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("上传失败", toast());
        // After a failure the form stays open and the store gains no feedback record.
        assertFalse(activity.isFinishing());
        assertEquals(before, feedbackCount());
    }
}
