package com.welnevia.app.tzzyzsbd.view.picker.time;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.DatePicker;

/**
 * Date picker whose header views are reached as left (cancel), right (confirm) and line.
 */
public class MyDatePicker extends DatePicker {

    public MyDatePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public TextView getLeftView() {
        return getCancelView();
    }

    public TextView getRightView() {
        return getOkView();
    }

    public View getLineView() {
        return getTopLineView();
    }
}
