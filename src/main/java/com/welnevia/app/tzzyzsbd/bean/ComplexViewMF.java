/*
 * Builds one marquee row per String by inflating a RelativeLayout from a layout resource id and
 * writing the string into its title TextView.
 */
package com.welnevia.app.tzzyzsbd.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevia.app.tzzyzsbd.R;

import com.welnevia.app.tzzyzsbd.view.marqueeview.MarqueeFactory;

public class ComplexViewMF extends MarqueeFactory<RelativeLayout, String> {
    private android.view.LayoutInflater inflater;

    private String data;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        // With a null context the inflater stays null. Every later generateMarqueeItemView call
        // then throws inside inflate, which is caught, and the call returns null.
        if (mContext == null) return;
        inflater = android.view.LayoutInflater.from(mContext);
    }

    /**
     * 生成循环滚动的View
     */
    @Override
    public RelativeLayout generateMarqueeItemView(String data) {
        this.data = data;
        RelativeLayout mView = null;
        try {
            mView = (RelativeLayout) inflater.inflate(2131558498, null);
            TextView mTitle = (TextView) mView.findViewById(R.id.title);
            mTitle.setText(data);
        } catch (Exception e) {
        }
        return mView;
    }
}
