// Stand-in for BGAPhotoPicker's cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity (library not served
// here): shows one photo (path or URL) full screen; a tap closes it.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BGAPhotoPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_PHOTO = "EXTRA_PREVIEW_PHOTO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_PREVIEW_PHOTO)).into(image);
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        public IntentBuilder previewPhoto(String photoPath) {
            intent.putExtra(EXTRA_PREVIEW_PHOTO, photoPath);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
