// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout (library not served
// here): year, month and day wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

public class DateWheelLayout extends BaseWheelLayout {

    public DateWheelLayout(Context context) {
        super(context, 3);
    }

    /** Only mode 0 (year, month, day) is used, which is this layout's form. */
    public void setDateMode(int dateMode) {
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        setRange(startValue.toTimeInMillis(), endValue.toTimeInMillis());
    }

    public void setDefaultValue(DateEntity value) {
        setValue(value.toTimeInMillis());
    }

    public void setDateLabel(String year, String month, String day) {
        setLabels(0, year, month, day);
    }
}
