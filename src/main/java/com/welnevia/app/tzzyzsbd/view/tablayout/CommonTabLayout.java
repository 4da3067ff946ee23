/*
 * Draws one equal-width tab per TabData, with the icon above the title, and highlights the
 * selected tab. setTabData rebuilds the children and restyles them for the current index. A tap
 * selects the tab and reports onTabSelect, or reports onTabReselect when that tab is already
 * current. setCurrentTab restyles the tabs without notifying the listener.
 */
package com.welnevia.app.tzzyzsbd.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welnevia.app.tzzyzsbd.R;

import java.util.ArrayList;

import tab.TabData;
import tablistener.OnTabSelectListener;

/**
 * Bottom tab bar: one tab per TabData, icon above title; the selected tab shows its selected icon
 * and the main colour.
 */
public class CommonTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Indexed in parallel with the child views, so it must hold one entry per tab built by
     * setTabData.
     */
    private ArrayList<TabData> tabs = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<TabData> tabData) {
        // Keeps the caller's list itself, so later changes to that list alter icon lookup but add
        // or remove no tabs.
        tabs = tabData;
        removeAllViews();
        for (TabData data : tabData) {
            TextView tv = new TextView(getContext());
            tv.setText(data.getTabTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(11);
            tv.setOnClickListener(this);
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplies the remembered index, so rebuilding the tabs keeps the same position selected.
        setCurrentTab(currentTab);
    }

    public void setCurrentTab(int index) {
        // Any index outside 0 to childCount-1 is stored and leaves every tab unselected.
        currentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == index;
            tv.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.main_color) : 0xff999999);
            // The icon goes in the top compound-drawable slot, which places it above the text.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon(), 0, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The position is the child index, which matches the TabData index because setTabData adds
        // exactly one child per entry.
        int position = indexOfChild(v);
        if (position != currentTab) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }
}
