// Stand-in for the necer calendar's OnCalendarChangedListener (e.a): the month shown (month 1-12)
// and the selected day (null when none is), with what changed it.
package com.necer.e;

import com.necer.c.e_2;
import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface a {
    void a(BaseCalendar calendar, int year, int month, LocalDate date, e_2 behavior);
}
