/*
 * Fills a day cell with one TextView themed by CalendarCell_CalendarDate and hands it to the cell
 * as its day-of-month view.
 */
package com.seldevex.dap.mobile.uikit.calendarView.listener

import android.view.ContextThemeWrapper
import android.widget.TextView
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.calendarView.CalendarCellView

class IDefaultDayViewListener : IDayViewListener {
    override fun makeCellView(parent: CalendarCellView) {
        val textView = TextView(
            ContextThemeWrapper(
                parent.context,
                R.style.CalendarCell_CalendarDate,
            ),
        )
        // The text takes its drawable state from the cell, so it follows the cell's states.
        textView.isDuplicateParentStateEnabled = true
        parent.addView(textView)
        parent.setDayOfMonthTextView(textView)
    }
}
