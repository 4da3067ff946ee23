// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener (library not served here).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
