/*
 * Ten calendar_state_* attribute ids with consecutive values from 0x7f0400d8 to 0x7f0400e1, in the
 * same alphabetical order as their names; code passes and compares these fields, not the literal
 * numbers.
 */
package com.seldevex.dap.mobile.uikit;

public final class R$attr {

    public static final int calendar_state_current_month = 0x7f0400d8;
    public static final int calendar_state_deactivated = 0x7f0400d9;
    public static final int calendar_state_first_month = 0x7f0400da;
    public static final int calendar_state_highlighted = 0x7f0400db;
    public static final int calendar_state_range_first = 0x7f0400dc;
    public static final int calendar_state_range_last = 0x7f0400dd;
    public static final int calendar_state_range_middle = 0x7f0400de;
    public static final int calendar_state_selectable = 0x7f0400df;
    public static final int calendar_state_today = 0x7f0400e0;
    public static final int calendar_state_unavailable = 0x7f0400e1;
}
