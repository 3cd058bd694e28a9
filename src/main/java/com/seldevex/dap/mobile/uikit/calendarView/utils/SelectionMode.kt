/*
 * Names how dates are picked: single, multiple or range.
 */
package com.seldevex.dap.mobile.uikit.calendarView.utils

enum class SelectionMode {
    SINGLE,
    MULTIPLE,
    RANGE,
}
