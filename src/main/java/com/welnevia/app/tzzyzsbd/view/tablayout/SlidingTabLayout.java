/*
 * Builds one equal-width title tab per page of a ViewPager and keeps the current tab in the main
 * colour and bold. It also draws a small bar under the current tab. The pager's page-change
 * callbacks drive the styling, so code that changes the page directly still updates the tabs. A
 * tap switches the page without animation and calls onTabSelect, or calls onTabReselect when that
 * page is already current. setCurrentTab and selectTab change pages without telling the listener.
 */
package com.welnevia.app.tzzyzsbd.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.welnevia.app.tzzyzsbd.R;

import tablistener.OnTabSelectListener;

/**
 * Title tabs of a ViewPager (titles from the adapter's getPageTitle), with a short indicator
 * under the current page.
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * One colour serves both the indicator bar and the selected title text, which onPageSelected
     * reads back from here.
     */
    private final Paint paint = new Paint();
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout normally skips onDraw; clearing this flag is what lets the indicator be
        // drawn.
        setWillNotDraw(false);
        paint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing before adding means a repeated setViewPager call registers this listener only
        // once.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        removeAllViews();
        // The pager's adapter must already be set; the tab count and titles are read once here and
        // do not follow later adapter changes.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(viewPager.getAdapter().getPageTitle(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setOnClickListener(this);
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Styles the tabs for the page already showing, since no page-change callback fires for
        // it.
        onPageSelected(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int index) {
        viewPager.setCurrentItem(index);
    }

    public void selectTab(int index, boolean smoothScroll) {
        viewPager.setCurrentItem(index, smoothScroll);
    }

    @Override
    public void onClick(View v) {
        // Tabs are added in page order, so the child index is the page number.
        int position = indexOfChild(v);
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(i == position ? paint.getColor() : 0xff333333);
            tv.getPaint().setFakeBoldText(i == position);
        }
        // Asks for a redraw so onDraw moves the bar; since onPageScrolled is empty, the bar jumps
        // once a page is selected rather than sliding.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is 20dp wide and 3dp tall, centred under the current tab. With density 3 and a
        // tab spanning 0 to 360 px, the centre is 180 and the bar covers 150 to 210 px in the
        // bottom 9 px.
        View tab = viewPager == null ? null : getChildAt(viewPager.getCurrentItem());
        if (tab != null) {
            float density = getResources().getDisplayMetrics().density;
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            canvas.drawRect(center - 10 * density, getHeight() - 3 * density, center + 10 * density, getHeight(), paint);
        }
    }
}
