/*
 * Thin wrappers that let Glide load an image URL into an ImageView. The placeholder variant shows
 * one avatar drawable while loading and another if the load fails.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadPlaceholderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.person_avatar).error(R.mipmap.person_avatar_error).into(imageView);
    }
}
