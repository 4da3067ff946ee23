/*
 * A Glide target that resizes its ImageView to fit each loaded bitmap inside a box, then shows the
 * bitmap and notifies an optional listener. The box side comes from the constructor or from the
 * view's own width.
 */
package app.util;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class ScaledImageTarget extends ImageViewTarget<Bitmap> {
    private ImageView imageView;
    private int width;
    private int height;
    /**
     * The width constructor leaves this true, so only the boolean constructor can turn off the
     * tall-image branch.
     */
    private boolean scaleByWidth = true;

    private ScaledImageTarget.OnCompleteListener listener;

    public interface OnCompleteListener {
        void onComplete();
    }

    public void setOnCompleteListener(ScaledImageTarget.OnCompleteListener listener) {
        this.listener = listener;
    }

    public ScaledImageTarget(ImageView imageView, boolean scaleByWidth) {
        super(imageView);
        this.imageView = imageView;
        this.scaleByWidth = scaleByWidth;
    }

    public ScaledImageTarget(ImageView imageView, int width) {
        super(imageView);
        this.imageView = imageView;
        this.width = width;
        this.height = width;
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (null == resource) {
            return;
        }

        // With no width given, the view's current width is used for both sides, so the box is
        // square. Before the view is laid out, the bitmap's own width is used instead.
        if (width <= 0)
            this.width = this.height = imageView.getWidth() > 0 ? imageView.getWidth() : resource.getWidth();


        //图片的宽
        int bmpWidth = resource.getWidth();
        //图片的高度
        int bmpHeight = resource.getHeight();
        //缩放的比例
        float scale = (float) (this.width * 0.1) / (float) (bmpWidth * 0.1);
        //缩放后的图片高
        int imgHeight = (int) (bmpHeight * scale);
        // Integer division: a 100x400 bitmap in a 300 box has scale 3 and imgHeight 1200, which
        // gives ratio 4. That result takes the height-limited branch, so the view becomes 75 wide
        // by 300 high. A 400x300 bitmap gives ratio 0, so the view becomes 300 by 225.
        int ratio = imgHeight / this.width ;
        //根据新的宽高 改变 imageView的宽高

        if (scaleByWidth && ratio >= 2) {
            int imgWidth = (int) (bmpWidth * ((float) (this.height * 0.1) / (float) (bmpHeight * 0.1)));
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = this.height;
            params.width = imgWidth;
            imageView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = imgHeight;
            params.width = this.width;
            imageView.setLayoutParams(params);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(resource);

        // The listener runs only after the layout params and the bitmap are set.
        if (listener != null) {
            listener.onComplete();
        }
    }
}
