// Stand-in for the necer calendar's DateChangeBehavior (c.e_2): what changed the selected day.
package com.necer.c;

public enum e_2 {
    /** The calendar was set up. */
    INITIALIZE,
    /** A day was tapped. */
    CLICK,
    /** The calendar moved to another month. */
    PAGE
}
