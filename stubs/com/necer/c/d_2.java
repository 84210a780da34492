// Stand-in for the necer calendar's CheckModel (c.d_2): whether a day is selected from the start.
package com.necer.c;

/**
 * No MULTIPLE mode here, unlike the necer CheckModel.
 */
public enum d_2 {
    /** One day selected at a time, today at the start. */
    SINGLE_DEFAULT_CHECKED,
    /** One day selected at a time, none at the start. */
    SINGLE_DEFAULT_UNCHECKED
}
