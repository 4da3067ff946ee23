// Stand-in for BGAPhotoPicker's cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity (library not served
// here): asks the device's gallery for images (ACTION_GET_CONTENT), copies up to maxChooseCount of them into files
// (cameraFileDir, else the cache dir) and returns their paths, read with getSelectedPhotos(Intent).
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1) > 1), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
            File dir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
            if (dir == null) dir = getCacheDir();
            dir.mkdirs();
            for (int i = 0; i < uris.size() && photos.size() < max; i++) {
                String type = getContentResolver().getType(uris.get(i));
                String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + i + "." + (ext == null ? "jpg" : ext));
                try (InputStream in = getContentResolver().openInputStream(uris.get(i)); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    photos.add(file.getAbsolutePath());
                } catch (IOException e) {
                    file.delete();
                }
            }
        }
        setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos));
        finish();
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** Photos already chosen elsewhere; the gallery has no marks for them. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
