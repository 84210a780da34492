// Stand-in for the wheelpicker's OnDatePickedListener (b.c): the picked date, month 1-12.
package com.github.gzuliyujiang.wheelpicker.b;

public interface c {
    void a(int year, int month, int day);
}
