// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.entity.TimeEntity (library not served here).
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

public class TimeEntity implements Serializable {
    public int hour, minute, second;

    public static TimeEntity now() {
        Calendar c = Calendar.getInstance();
        TimeEntity entity = new TimeEntity();
        entity.hour = c.get(Calendar.HOUR_OF_DAY);
        entity.minute = c.get(Calendar.MINUTE);
        entity.second = c.get(Calendar.SECOND);
        return entity;
    }
}
