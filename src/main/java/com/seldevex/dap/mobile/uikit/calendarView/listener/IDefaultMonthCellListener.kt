/*
 * Handles taps on month cells for CalendarPickerView. Days whose weekday is in deactivatedDates,
 * days outside minCalendar to maxCalendar and days isDateSelectable rejects have no effect.
 * Tapping the sole selected day clears the selection; any other tap goes to doSelectDate, whose
 * result decides between setDateSelected and setDateUnselected.
 */
package com.seldevex.dap.mobile.uikit.calendarView.listener

import com.seldevex.dap.mobile.uikit.calendarView.CalendarPickerView
import com.seldevex.dap.mobile.uikit.calendarView.CalendarPickerView.Companion.betweenDates
import com.seldevex.dap.mobile.uikit.calendarView.CalendarPickerView.Companion.sameDate
import com.seldevex.dap.mobile.uikit.calendarView.data.MonthCellItem
import java.util.Calendar

/**
 * Default month cell listener for [CalendarPickerView]
 * Validate the component click
 */
class IDefaultMonthCellListener
(
    private val view: CalendarPickerView,
) : IMonthListener {
    override fun handleClick(cell: MonthCellItem) {
        val clickedDate = cell.date
        val calendar = Calendar.getInstance()
        calendar.time = clickedDate
        // Calendar numbers weekdays 1 for Sunday to 7 for Saturday, so deactivatedDates is matched
        // by weekday, not by date.
        when (calendar[Calendar.DAY_OF_WEEK]) {
            in view.deactivatedDates -> return
        }
        if (!betweenDates(
                clickedDate,
                view.minCalendar,
                view.maxCalendar,
            ) || !view.isDateSelectable(clickedDate)
        ) {
        } else {
            val selectedCal = view.selectedDates.firstOrNull()
            val lastSelectedCal = view.selectedDates.lastOrNull()
            // True only when the day equals both the first and last selected dates, as with one
            // selected day; inside a longer range it is false.
            val wasSelected = sameDate(clickedDate, selectedCal) && sameDate(
                clickedDate,
                lastSelectedCal,
            )

            if (wasSelected) {
                view.clearSelectedDates()
                view.listener?.setDateUnselected()
            } else {
                val doSelect = view.doSelectDate(clickedDate, cell)
                doSelect.takeIf { it }?.let { view.listener?.setDateSelected(clickedDate) } ?: kotlin.run { view.listener?.setDateUnselected() }
            }
        }
    }
}
