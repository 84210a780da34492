// Stand-in for the necer calendar's CalendarUtil (g.c): a(date) gives the day's lunar month and day
// texts; android.icu's ChineseCalendar does the lunar arithmetic.
package com.necer.g;

import android.icu.util.ChineseCalendar;

import com.necer.b.b;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.LocalDate;

public class c {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八",
            "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    /**
     * Only the lunar month and day are filled here; the necer one also gives solar terms and
     * holidays.
     */
    public static com.necer.b.a a(LocalDate date) {
        // Noon of the day, so the same civil day is read back in the lunar calendar.
        Calendar solar = new GregorianCalendar(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth(), 12, 0);
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(solar.getTimeInMillis());
        b lunar = new b();
        lunar.g = (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + MONTHS[chinese.get(ChineseCalendar.MONTH)];
        lunar.f = DAYS[chinese.get(ChineseCalendar.DAY_OF_MONTH) - 1];
        return new com.necer.b.a(lunar);
    }
}
