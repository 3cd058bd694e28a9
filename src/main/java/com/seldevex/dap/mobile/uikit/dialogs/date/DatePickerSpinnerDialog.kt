package com.seldevex.dap.mobile.uikit.dialogs.date

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.DatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.date.listener.IDateSetListener
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraLong
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraString
import java.util.Calendar

/**
 * Date picker dialog with a DatePicker selector in spinner mode, with wheels
 */
class DatePickerSpinnerDialog : DatePickerDialog(),
    DialogInterface.OnClickListener,
    DatePicker.OnDateChangedListener {

    private lateinit var datePicker: DatePicker

    /**
     * The picker is inflated without a parent. The dialog builder gives it its layout.
     */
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
        datePicker =  layoutInflater.inflate(R.layout.date_picker_spinner_dialog, null) as DatePicker
        // This sets the start date and registers this dialog for changes. If the arguments lack
        // year, month or day, `!!` throws.
        datePicker.init(year!!, month!!, dayOfMonth!!, this)
        // Only the wheels are shown; the calendar is hidden.
        datePicker.spinnersShown = true
        datePicker.calendarViewShown = false

        // A bound that is null, zero or negative is ignored, so the picker keeps its default
        // range.
        minDate.takeIf { date -> (date ?: 0) > 0 }?.let { date -> datePicker.minDate = date }
        maxDate.takeIf { date -> (date ?: 0) > 0 }?.let { date -> datePicker.maxDate = date }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setView(datePicker)
            .setPositiveButton(yesTitle, this)
            .setNegativeButton(noTitle, this)
            .create()
    }

    /**
     * Both buttons come here, but only the positive one reports a date. The alert dialog dismisses
     * itself after either click.
     */
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // Clearing focus commits any value typed into a wheel before year, month and day
                // are read.
                datePicker.clearFocus()
                // The month is zero-based, so January is 0.
                callOnDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }
            else -> {}
        }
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

    override fun onDateChanged(dataPicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Re-runs init with the new date and registers this dialog as the listener again.
        dataPicker?.init(year, month, dayOfMonth, this)
    }

    companion object {
        /**
         * Instanciate a new DatePickerSpinnerDialog with full configuration
         * @param initCal Calendar to get the current year, month and day information to set in the dialog
         * @param minDate The minimum date to be shown in the dialog
         * @param maxDate The maximum date to be shown in the dialog
         * @param title The date picker title
         * @param yesTitle The confirmation button title
         * @param noTitle The cancel button title
         * @param listener Listener that will receive the selected date info
         */
        fun newInstance(initCal: Calendar, minDate: Long?, maxDate: Long?, title: String, yesTitle: String, noTitle: String, listener: IDateSetListener) : DatePickerSpinnerDialog {

            // Calendar.MONTH is zero-based, so March gives 2.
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
                // A null bound is never stored, so the picker keeps its default limit.
                minDate?.run { putLong(MIN_DATE, minDate) }
                maxDate?.run { putLong(MAX_DATE, maxDate) }
            }
            // The listener lives only on this instance and is not saved in the arguments.
            return DatePickerSpinnerDialog().apply {
                this.arguments = arguments
                this.listener = listener
            }
        }
    }
}
