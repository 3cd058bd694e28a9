/*
 * Callback that fills a calendar cell view with its child views.
 */
package com.seldevex.dap.mobile.uikit.calendarView.listener

import com.seldevex.dap.mobile.uikit.calendarView.CalendarCellView

interface IDayViewListener {
    fun makeCellView(parent: CalendarCellView)
}
