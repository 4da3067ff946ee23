// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.DatePicker (library not served here):
// a ModalDialog holding a DateWheelLayout; ok reports the picked year, month and day.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.ViewGroup;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker extends ModalDialog {
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public DatePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
        ((ViewGroup) contentView).addView(wheelLayout = new DateWheelLayout(activity));
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOk() {
        if (listener != null) listener.onDatePicked(wheelLayout.getSelected(0), wheelLayout.getSelected(1), wheelLayout.getSelected(2));
    }
}
