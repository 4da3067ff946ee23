// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout (library not served
// here): year, month, day, hour, minute and second wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

public class DatimeWheelLayout extends BaseWheelLayout {

    public DatimeWheelLayout(Context context) {
        super(context, 6);
    }

    /** Only mode 0 (year, month, day) is used, which is this layout's form. */
    public void setDateMode(int dateMode) {
    }

    /** Only mode 1 (24 hours with seconds) is used, which is this layout's form. */
    public void setTimeMode(int timeMode) {
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        setRange(startValue.toTimeInMillis(), endValue.toTimeInMillis());
    }

    public void setDateLabel(String year, String month, String day) {
        setLabels(0, year, month, day);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        setLabels(3, hour, minute, second);
    }
}
