// Stand-in for AndroidPicker's wheel layouts (library not served here): one NumberPicker per column for
// year, month, day, hour, minute, second; the first `columns` are shown. Values stay inside the set range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class BaseWheelLayout extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final String[] labels = {"", "", "", "", "", ""};
    private long min = Long.MIN_VALUE, max = Long.MAX_VALUE;

    BaseWheelLayout(Context context, int columns) {
        super(context);
        setGravity(Gravity.CENTER);
        int[] high = {2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i] = new NumberPicker(context);
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(i == 0 ? 1970 : i < 3 ? 1 : 0);
            wheel.setMaxValue(high[i]);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> sync());
            format(i);
            if (i < columns) addView(wheel, new LayoutParams(0, -2, 1));
        }
    }

    private void format(int i) {
        wheels[i].setFormatter(v -> (i == 0 ? String.valueOf(v) : String.format("%02d", v)) + labels[i]);
    }

    /** Styling from a style resource is not replicated here. */
    public void setStyle(int style) {
    }

    public int getSelected(int column) {
        return wheels[column].getValue();
    }

    void setLabels(int from, String a, String b, String c) {
        labels[from] = a;
        labels[from + 1] = b;
        labels[from + 2] = c;
        for (int i = from; i < from + 3; i++) format(i);
    }

    void setRange(long start, long end) {
        min = start;
        max = end;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        wheels[0].setMinValue(c.get(Calendar.YEAR));
        c.setTimeInMillis(end);
        wheels[0].setMaxValue(c.get(Calendar.YEAR));
        setValue(start);
    }

    void setValue(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(min, Math.min(max, millis)));
        wheels[0].setValue(c.get(Calendar.YEAR));
        wheels[1].setValue(c.get(Calendar.MONTH) + 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(c.get(Calendar.MINUTE));
        wheels[5].setValue(c.get(Calendar.SECOND));
    }

    private void sync() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getSelected(0), getSelected(1) - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(getSelected(0), getSelected(1) - 1, getSelected(2), getSelected(3), getSelected(4), getSelected(5));
        setValue(c.getTimeInMillis());
    }
}
