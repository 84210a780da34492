// Stand-in for the wheelpicker's DateWheelLayout: here the platform DatePicker, with the range and
// the first date set from wheelpicker dates.
package com.github.gzuliyujiang.wheelpicker;

import android.content.Context;
import android.widget.DatePicker;

public class DateWheelLayout extends DatePicker {
    public DateWheelLayout(Context context) {
        super(context);
    }

    /**
     * Sets the earliest and latest dates that can be picked, and the date shown first.
     */
    public void u(com.github.gzuliyujiang.wheelpicker.c.a min, com.github.gzuliyujiang.wheelpicker.c.a max,
                  com.github.gzuliyujiang.wheelpicker.c.a initial) {
        setMinDate(min.toMillis());
        setMaxDate(max.toMillis());
        updateDate(initial.c(), initial.b() - 1, initial.a());
    }
}
