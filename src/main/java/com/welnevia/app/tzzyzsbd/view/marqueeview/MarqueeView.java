/*
 * Flips through a factory's item views using ViewFlipper's own timing and animations.
 */
package com.welnevia.app.tzzyzsbd.view.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

/**
 * ViewFlipper that flips through the item views of a MarqueeFactory.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewFlipper's interval is in milliseconds, so 3000 shows each item for three seconds.
     */
    public void setInterval(int interval) {
        setFlipInterval(interval);
    }

    public void setAnimInAndOut(int animIn, int animOut) {
        setInAnimation(getContext(), animIn);
        setOutAnimation(getContext(), animOut);
    }

    public Animation getAnimIn() {
        return getInAnimation();
    }

    /**
     * Copies the factory's views as they are at this moment, so setData must be called first, and
     * a later setData shows only after this runs again.
     */
    public void setMarqueeFactory(MarqueeFactory<?, ?> factory) {
        removeAllViews();
        for (View view : factory.views) {
            addView(view);
        }
    }
}
