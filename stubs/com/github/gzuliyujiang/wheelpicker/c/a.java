// Stand-in for the wheelpicker's DateEntity (c.a): a calendar date, month 1-12.
package com.github.gzuliyujiang.wheelpicker.c;

import java.util.Calendar;

public class a {
    private int year;
    private int month;
    private int day;

    /**
     * Today.
     */
    public static a i() {
        Calendar now = Calendar.getInstance();
        a date = new a();
        date.year = now.get(Calendar.YEAR);
        date.month = now.get(Calendar.MONTH) + 1;
        date.day = now.get(Calendar.DAY_OF_MONTH);
        return date;
    }

    public int c() {
        return year;
    }

    public int b() {
        return month;
    }

    public int a() {
        return day;
    }

    /**
     * Sets the year.
     */
    public void f(int year) {
        this.year = year;
    }

    /**
     * Midnight of this date in the default time zone.
     */
    public long toMillis() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day);
        return cal.getTimeInMillis();
    }
}
