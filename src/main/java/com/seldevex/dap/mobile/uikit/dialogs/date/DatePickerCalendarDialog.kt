/*
 * Shows a date-selection dialog built around a CalendarView inside a Material alert dialog.
 * newInstance packs the initial day, optional date bounds and button titles into the fragment
 * arguments and sets the listener. onCreateDialog reads them back and builds the view. Each day
 * the user taps is written back into the view's date. The positive button turns that date into
 * year, zero-based month and day and hands them to callOnDateSet, while the negative button only
 * cancels.
 */
package com.seldevex.dap.mobile.uikit.dialogs.date

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CalendarView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.date.listener.IDateSetListener
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraLong
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraString
import java.util.Calendar

/**
 * Dialog with a CalendarView selector
 */
class DatePickerCalendarDialog : DatePickerDialog(), CalendarView.OnDateChangeListener {

    /**
     * Assigned in createDatePickerDialog and read later by the positive button, so it must not be
     * touched before onCreateDialog runs.
     */
    private lateinit var calendarView: CalendarView

    @SuppressLint("InflateParams")
    private fun createDatePickerDialog(
         year: Int?,
         month: Int?,
         dayOfMonth: Int?,
         minDate: Long?,
         maxDate: Long?,
         title: String?,
         yesTitle: String?,
         noTitle: String?
    ): Dialog {

        val layoutInflater = LayoutInflater.from(context)
        // The view is inflated with no parent because the dialog builder takes it as its content.
        calendarView =  layoutInflater.inflate(R.layout.date_picker_calendar_dialog, null) as CalendarView
        // Requires YEAR, MONTH and DAY in the arguments, as newInstance always stores them; if any
        // is missing, the non-null assertions throw.
        setCalendarViewDate(calendarView, year!!, month!!, dayOfMonth!!)

        calendarView.setOnDateChangeListener(this)

        // Bounds apply only when they are positive. A null bound counts as 0 and is skipped, so a
        // missing MIN_DATE leaves the view's default minimum unchanged.
        minDate.takeIf { date -> (date ?: 0) > 0 }?.let { date -> calendarView.minDate = date }
        maxDate.takeIf { date -> (date ?: 0) > 0 }?.let { date -> calendarView.maxDate = date }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setView(calendarView)
            .setPositiveButton(yesTitle) { _, _ ->
                calendarView.clearFocus()
                // The view's date is the last day that onSelectedDayChange wrote back. It is
                // converted in the default time zone, so the day read here matches the one set
                // there.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = calendarView.date
                callOnDateSet(
                    calendarView,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
                )
        }.setNegativeButton(noTitle) { dialog, _ -> dialog.cancel() }.create()
    }

    private fun setCalendarViewDate(calendarView: CalendarView?, year: Int, month: Int, dayOfMonth: Int)
    {
        val calendar =  Calendar.getInstance()
        // Only year, month and day are replaced, so the time of day stays at the current time.
        // Month is zero-based, so month 0 with day 31 means 31 January.
        calendar.set(year, month, dayOfMonth)
        // The date is set without animation and scrolled into the centre of the view.
        calendarView?.setDate(calendar.timeInMillis, false, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val title = getNullableExtraString(arguments, TITLE)
        val yesTitle = getNullableExtraString(arguments, SET_BUTTON_TITLE)
        val noTitle = getNullableExtraString(arguments, CANCEL_BUTTON_TITLE)
        val minDateMillis = getNullableExtraLong(arguments, MIN_DATE)
        val maxDateMillis = getNullableExtraLong(arguments, MAX_DATE)
        val year = getNullableExtraInt(arguments, YEAR)
        val month = getNullableExtraInt(arguments, MONTH)
        val day = getNullableExtraInt(arguments, DAY)

        return createDatePickerDialog(year, month, day, minDateMillis, maxDateMillis , title,  yesTitle, noTitle)
    }

    override fun onSelectedDayChange(calendarView: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        // Stores the tapped day as the view's date, which the positive button then reads.
        setCalendarViewDate(calendarView, year, month, dayOfMonth)
    }

    companion object {
        /**
         * Instanciate a new DatePickerCalendarDialog with full configuration
         * @param initCal Calendar to get the current year, month and day information to set in the dialog
         * @param minDate The minimum date to be shown in the dialog
         * @param maxDate The maximum date to be shown in the dialog
         * @param title The CalendarView title
         * @param yesTitle The confirmation button title
         * @param noTitle The cancel button title
         * @param listener Listener that will receive the selected date info
         */
        fun newInstance(initCal: Calendar, minDate: Long?, maxDate: Long?, title: String, yesTitle: String, noTitle: String, listener: IDateSetListener) : DatePickerCalendarDialog {

            // Calendar.MONTH is zero-based, and it is passed through unchanged to the view and to
            // the listener.
            val year = initCal.get(Calendar.YEAR)
            val month = initCal.get(Calendar.MONTH)
            val day = initCal.get(Calendar.DATE)

            val arguments = Bundle()
            with(arguments) {
                putString(TITLE, title)
                putString(SET_BUTTON_TITLE, yesTitle)
                putString(CANCEL_BUTTON_TITLE, noTitle)
                putInt(YEAR, year)
                putInt(MONTH, month)
                putInt(DAY, day)
                // A null bound is simply not stored, so no MIN_DATE or MAX_DATE key is written for
                // it.
                minDate?.run { putLong(MIN_DATE, minDate) }
                maxDate?.run { putLong(MAX_DATE, maxDate) }
            }
            return DatePickerCalendarDialog().apply {
                this.arguments = arguments
                // The listener is kept as a field rather than in the arguments, so only this
                // factory supplies it.
                this.listener = listener
            }
        }
    }
}
