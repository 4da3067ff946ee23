// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.DatimePicker (library not served here):
// a ModalDialog holding a DatimeWheelLayout; ok reports the picked date and time.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.ViewGroup;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

public class DatimePicker extends ModalDialog {
    private final DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener listener;

    public DatimePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
        ((ViewGroup) contentView).addView(wheelLayout = new DatimeWheelLayout(activity));
    }

    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOk() {
        DatimeWheelLayout w = wheelLayout;
        if (listener != null) listener.onDatimePicked(w.getSelected(0), w.getSelected(1), w.getSelected(2), w.getSelected(3), w.getSelected(4), w.getSelected(5));
    }
}
