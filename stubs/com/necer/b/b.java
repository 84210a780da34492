// Stand-in for the necer calendar's Lunar (b.b): the Chinese lunar date of a day as text.
package com.necer.b;

public class b {
    /**
     * Lunar month, e.g. 正月, 闰四月, 腊月.
     */
    public String g;
    /**
     * Lunar day, e.g. 初一, 十五, 廿三.
     */
    public String f;
}
