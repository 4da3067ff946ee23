// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity (library not served here):
// a DateEntity plus a TimeEntity.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

public class DatimeEntity implements Serializable {
    private DateEntity date;
    private TimeEntity time;

    public static DatimeEntity now() {
        DatimeEntity entity = new DatimeEntity();
        entity.date = DateEntity.today();
        entity.time = TimeEntity.now();
        return entity;
    }

    public static DatimeEntity yearOnFuture(int years) {
        DatimeEntity entity = now();
        entity.date = DateEntity.yearOnFuture(years);
        return entity;
    }

    public long toTimeInMillis() {
        return date.toTimeInMillis() + ((time.hour * 60L + time.minute) * 60 + time.second) * 1000;
    }
}
