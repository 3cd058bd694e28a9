/*
 * Position of a cell within a selected date range.
 */
package com.seldevex.dap.mobile.uikit.calendarView.utils

enum class RangeState {
    NONE,
    FIRST,
    MIDDLE,
    LAST,
}
