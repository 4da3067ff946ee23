/*
 * A Glide transformation whose pixel radius is fixed at construction. equals, hashCode and the
 * disk cache key all depend only on that radius, so Glide can reuse a cached result for an equal
 * radius and keeps results for different radii apart.
 */
package transform;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners by a radius given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private final int radius;

    public RoundedCornersTransform(int radiusDp) {
        // Converts once with the system display density and rounds to the nearest pixel; for
        // example, 8 dp at density 2.75 gives 22 px.
        radius = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("transform.RoundedCornersTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * radius + 17;
    }
}
