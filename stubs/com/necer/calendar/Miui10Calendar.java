// Stand-in for the necer calendar's Miui10Calendar: the month view of BaseCalendar, made from a layout.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Month view only here; the necer Miui10Calendar also folds to a week view.
 */
public class Miui10Calendar extends BaseCalendar {
    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
