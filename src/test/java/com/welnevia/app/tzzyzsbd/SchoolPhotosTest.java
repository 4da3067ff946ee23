/*
 * Tests the photo editor shared by school banners and teaching-environment photos. The tests grant
 * storage and camera permissions, answer the picker as a gallery would, and then upload. Existing
 * banners keep their URLs, while new images arrive on the server as JPEG files and appear in the
 * profile list. Refusals are also covered: an empty upload, deleting the last photo, and a failed
 * upload that stores nothing. pickPhotos chains two activity results, from gallery to picker and
 * from picker to editor, to reproduce what the platform would deliver.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.welnevia.app.tzzyzsbd.ui.act.JiaoxuehuanjingActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/** Banner and teaching-environment photos: BGAPhotoPicker, Luban, Qiniu, updateSchoolImages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class SchoolPhotosTest extends AppTest {
    /**
     * Both permissions are granted together before the add cell can open the picker.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * The grid arranges cells in rows of three, so cell 4 is row 1, column 1. Index getItemCount()
     * is the add cell just after the last photo.
     */
    private static View cell(BGASortableNinePhotoLayout grid, int i) {
        return ((ViewGroup) grid.getChildAt(i / 3)).getChildAt(i % 3);
    }

    /** Taps the add cell and answers the picker the way the gallery would, with the given images. */
    private static void pickPhotos(JiaoxuehuanjingActivity photos, Uri... uris) {
        BGASortableNinePhotoLayout grid = photos.findViewById(R.id.photo_jiaoxuehuanjing);
        // A tap on the add cell is only routed to the picker once permissions are held.
        cell(grid, grid.getItemCount()).performClick();
        Intent request = opened(photos, BGAPhotoPickerActivity.class);
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, request).setup().get();
        Intent gallery = next(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The first URI creates the ClipData with an empty label, and the rest are added as
        // further items, as a multi-select gallery returns them.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // The gallery answer goes to the picker, which finishes with its own result. That result
        // is then passed to the editor as the reply to its picker request.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, answer);
        assertTrue(picker.isFinishing());
        shadowOf(photos).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String dialogText(Dialog dialog) {
        return text(dialog.getWindow().getDecorView(), R.id.tv_upload_picture_content);
    }

    @Test
    public void bannerPhotosArePickedCompressedUploadedAndSaved() throws Exception {
        ZhaoshengCardActivity card = SchoolTest.openCard(this, SCHOOL);
        click(card, R.id.tv_school_banner_more);
        JiaoxuehuanjingActivity photos = start(JiaoxuehuanjingActivity.class, next(card));
        assertEquals(photos.getString(R.string.school_binner), text(photos, R.id.titlebar_tv_title));
        BGASortableNinePhotoLayout grid = photos.findViewById(R.id.photo_jiaoxuehuanjing);
        assertEquals(2, grid.getItemCount());

        // Without permission the add cell requests them with code 111. After granting, the picker
        // is launched with seven as its maximum choose count.
        cell(grid, 2).performClick();
        assertEquals(111, shadowOf(photos).getLastRequestedPermission().requestCode);
        shadowOf(photos.getApplication()).grantPermissions(PERMS);
        photos.onRequestPermissionsResult(111, PERMS, new int[]{0, 0});
        Intent request = shadowOf(photos).peekNextStartedActivityForResult().intent;
        assertEquals(7, request.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 0));
        // Consumes that started intent so pickPhotos can find the one it launches itself.
        next(photos);
        pickPhotos(photos, SchoolTest.image(photos, "b1.png", 0xFFCC3333), SchoolTest.image(photos, "b2.png", 0xFF33CC33));
        assertEquals(4, grid.getItemCount());

        click(photos, R.id.upload);
        waitFor(photos::isFinishing);
        assertEquals(photos.getString(R.string.upload_success), toast());
        JsonArray banners = user(SCHOOL).profile.getAsJsonArray("bannerList");
        assertEquals(4, banners.size());
        // Existing banners keep their URLs and order at the front of the list.
        assertEquals(server.base + "img/sb1.png?w=750&h=400", banners.get(0).getAsString());
        assertEquals(server.base + "img/sb2.png?w=750&h=400", banners.get(1).getAsString());
        for (int i = 2; i < 4; i++) {
            String url = banners.get(i).getAsString();
            assertTrue(url, url.startsWith(server.base + "files/picDynamic/") && url.endsWith(".jpg"));
            // New photos are stored under files/picDynamic/. Their first two bytes are the JPEG
            // start-of-image marker FF D8, so they were re-encoded as JPEG before upload.
            byte[] jpeg = server.store().files.get(url.substring((server.base + "files/").length()));
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
        }
        idle();
        // Once idle, the card's banner title shows the new total of four.
        assertEquals(card.getString(R.string.school_banner_title) + "(4)",
                text(card, R.id.tv_school_banner_title));
    }

    @Test
    public void emptyUploadAndLastPhotoDeleteAreRefusedAndAFailedUploadAbortsTheBatch() throws Exception {
        // This account starts with no environment photos.
        ZhaoshengCardActivity card = SchoolTest.openCard(this, "13700137001");
        click(card, R.id.btn_school_environment_add);
        JiaoxuehuanjingActivity photos = start(JiaoxuehuanjingActivity.class, next(card));
        assertEquals(photos.getString(R.string.huanjing), text(photos, R.id.titlebar_tv_title));
        // Uploading with no photos only shows the tip dialog.
        click(photos, R.id.upload);
        Dialog tip = dialog();
        assertTrue(tip.isShowing());
        assertEquals(photos.getString(R.string.school_environment_setting), dialogText(tip));
        tip.findViewById(R.id.tv_upload_picture_confirm).performClick();
        assertFalse(tip.isShowing());

        shadowOf(photos.getApplication()).grantPermissions(PERMS);
        pickPhotos(photos, SchoolTest.image(photos, "e1.png", 0xFF3333CC));
        BGASortableNinePhotoLayout grid = photos.findViewById(R.id.photo_jiaoxuehuanjing);
        assertEquals(1, grid.getItemCount());
        ((ViewGroup) cell(grid, 0)).getChildAt(1).performClick();
        assertTrue(tip.isShowing());
        assertEquals(1, grid.getItemCount());
        tip.findViewById(R.id.tv_upload_picture_confirm).performClick();
        idle();

        // Takes a snapshot of the stored file keys before uploading.
        Set<String> files = new HashSet<>(server.store().files.keySet());
        photos.findViewById(R.id.upload).performClick();
        synchronized (server.store()) {
            // Clearing the store's upload tokens after the tap makes the upload fail. The failure
            // toast appears, the screen stays open, no new file is stored and the environment list
            // stays empty.
            server.store().qiniuTokens.clear();
        }
        waitFor(() -> photos.getString(R.string.homework_upload_photo_failed).equals(toast()));
        assertFalse(photos.isFinishing());
        assertEquals(files, server.store().files.keySet());
        assertEquals(0, user("13700137001").profile.getAsJsonArray("environmentList").size());
    }
}
