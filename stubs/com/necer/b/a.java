// Stand-in for the necer calendar's CalendarDate (b.a): a day with its lunar date in field b.
package com.necer.b;

public class a {
    public final b b;

    public a(b lunar) {
        this.b = lunar;
    }
}
