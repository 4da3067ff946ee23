package com.welnevia.app.tzzyzsbd.view.picker.time;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.DatimePicker;

/**
 * Date and time picker whose header is reached as top bar and its bottom line as divider.
 */
public class MyDatimePicker extends DatimePicker {

    public MyDatimePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public View getDividerView() {
        return getTopLineView();
    }

    public View getTopBar() {
        return getHeaderView();
    }
}
