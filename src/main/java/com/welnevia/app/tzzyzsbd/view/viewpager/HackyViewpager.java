package com.welnevia.app.tzzyzsbd.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable PhotoView pages: ignores the IllegalArgumentException ("pointerIndex out
 * of range") that multi-touch zooming can raise while intercepting.
 */
public class HackyViewpager extends ViewPager {

    public HackyViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
