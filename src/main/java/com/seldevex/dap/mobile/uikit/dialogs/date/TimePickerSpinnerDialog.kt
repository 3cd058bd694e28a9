/*
 * Shows a spinner-style time picker inside a Material alert dialog and reports the chosen hour and
 * minute to an ITimeSetListener. newInstance packs the initial time, the clock mode and the texts
 * into the fragment arguments and stores the listener on the instance. onCreateDialog reads those
 * arguments back, falling back to the current time, and createTimePickerDialog builds the picker
 * and the buttons.
 */
package com.seldevex.dap.mobile.uikit.dialogs.date

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.date.listener.ITimeSetListener
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraString

import java.util.Calendar

class TimePickerSpinnerDialog : DialogFragment() {

    companion object {
        /**
         * Hour and minute are taken as HOUR_OF_DAY, so 3:07 PM is stored as 15 and 7 whatever
         * is24Hour says; only the display mode follows is24Hour.
         */
        fun newInstance(
            initCal: Calendar,
            is24Hour: Boolean,
            title: String,
            yesTitle: String,
            noTitle: String,
            listener: ITimeSetListener
        ): TimePickerSpinnerDialog {

            val hours = initCal[Calendar.HOUR_OF_DAY]
            val minutes = initCal[Calendar.MINUTE]

            // These keys must match the ones read in onCreateDialog.
            val bundle = Bundle().apply {
                putString("TITLE", title)
                putString("SET_BUTTON_TITLE", yesTitle)
                putString("CANCEL_BUTTON_TITLE", noTitle)
                putInt("HOURS", hours)
                putInt("MINUTES", minutes)
                putBoolean("24_HOUR", is24Hour)
            }

            return TimePickerSpinnerDialog().apply {
                arguments = bundle
                this.listener = listener
            }
        }
    }

    private lateinit var timePicker: TimePicker
    /**
     * Set only by newInstance; the positive button checks isInitialized before using it.
     */
    private lateinit var listener: ITimeSetListener

    /**
     * Inflates the picker, presets its time and wraps it in a dialog whose positive button passes
     * the picker's current values to the listener, while the negative button only cancels.
     */
    @SuppressLint("UseGetLayoutInflater", "InflateParams")

    private fun createTimePickerDialog(
        hours: Int,
        minutes: Int,
        is24Hour: Boolean,
        title: String?,
        yesTitle: String?,
        noTitle: String?
    ): Dialog {

        val inflater = LayoutInflater.from(context)
        // The layout root must itself be a TimePicker, because the view is cast directly on the
        // next line.
        val view = inflater.inflate(R.layout.time_picker_spinner_dialog, null)
        timePicker = view as TimePicker

        // hour and minute exist from API 23; older versions use currentHour and currentMinute with
        // the same 0–23 and 0–59 values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.hour = hours
            timePicker.minute = minutes
        } else {
            timePicker.currentHour = hours
            timePicker.currentMinute = minutes
        }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setView(timePicker)
            .setPositiveButton(yesTitle) { _, _ ->
                if (!::listener.isInitialized) return@setPositiveButton
                // Clearing focus commits a value still being typed into a spinner field before it
                // is read.
                timePicker.clearFocus()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    listener.onTimeSet(timePicker, timePicker.hour, timePicker.minute)
                } else {
                    listener.onTimeSet(timePicker, timePicker.currentHour, timePicker.currentMinute)
                }
            }
            .setNegativeButton(noTitle) { dialog, _ ->
                dialog.cancel()
            }
            .create()
        // Changes only the display; the values passed to the listener stay in 24-hour form.
        timePicker.setIs24HourView(is24Hour)

        return dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments.getNullableExtraString("TITLE")
        val yesTitle = arguments.getNullableExtraString("SET_BUTTON_TITLE")
        val noTitle = arguments.getNullableExtraString("CANCEL_BUTTON_TITLE")
        // A missing flag defaults to the 24-hour view.
        val is24Hour = arguments.getExtraBoolean("24_HOUR", true)

        var hours = arguments.getNullableExtraInt("HOURS")
        var minutes = arguments.getNullableExtraInt("MINUTES")

        // If either value is missing, both come from the current time, so a stored hour is never
        // paired with the current minute.
        if (hours == null || minutes == null) {
            val calendar = Calendar.getInstance()
            hours = calendar[Calendar.HOUR_OF_DAY]
            minutes = calendar[Calendar.MINUTE]
        }

        return createTimePickerDialog(hours, minutes, is24Hour, title, yesTitle, noTitle)
    }
}
