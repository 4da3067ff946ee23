// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout (library not served
// here): three linked WheelViews (province, city, county) fed by an AddressProvider.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView first, second, third;
    private final ProgressBar loading;
    private AddressProvider provider;
    private Object[] defaults;

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(first = new WheelView(context), new LayoutParams(0, -2, 1));
        addView(second = new WheelView(context), new LayoutParams(0, -2, 1));
        addView(third = new WheelView(context), new LayoutParams(0, -2, 1));
        addView(loading = new ProgressBar(context));
        loading.setVisibility(GONE);
        first.setOnValueChangedListener((p, o, n) -> fillSecond());
        second.setOnValueChangedListener((p, o, n) -> fillThird());
    }

    public WheelView getFirstWheelView() {
        return first;
    }

    public WheelView getSecondWheelView() {
        return second;
    }

    public WheelView getThirdWheelView() {
        return third;
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(GONE);
    }

    public void setData(AddressProvider provider) {
        this.provider = provider;
        first.setData(provider.provideFirstData());
        fillSecond();
        if (defaults != null) setDefaultValue(defaults[0], defaults[1], defaults[2]);
    }

    /** Selects the items equal to, or showing the text of, the given values. */
    public void setDefaultValue(Object first, Object second, Object third) {
        defaults = new Object[]{first, second, third};
        if (provider == null) return;
        this.first.setDefaultValue(first);
        fillSecond();
        this.second.setDefaultValue(second);
        fillThird();
        this.third.setDefaultValue(third);
    }

    private void fillSecond() {
        second.setData(provider.linkageSecondData(first.getValue()));
        fillThird();
    }

    private void fillThird() {
        third.setData(provider.linkageThirdData(first.getValue(), second.getValue()));
    }
}
