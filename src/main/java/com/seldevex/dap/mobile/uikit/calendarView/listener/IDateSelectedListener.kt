package com.seldevex.dap.mobile.uikit.calendarView.listener

import java.util.Date

/**
 * Interface for a custom listener right in [CalendarPickerView]
 * Notifies about the date selected or unselected.
 */
interface IDateSelectedListener {
    /**
     * Called when a date is selected
     *
     * @param date the selected date
     */
    fun setDateSelected(date: Date?)

    /**
     * Called when a date is unselected
     */
    fun setDateUnselected()
}
