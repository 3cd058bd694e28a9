package com.seldevex.dap.mobile.uikit.utils

import android.content.Context
import android.text.format.DateFormat
import com.seldevex.dap.mobile.uikit.dialogs.date.TimePickerSpinnerDialog
import com.seldevex.dap.mobile.uikit.dialogs.date.listener.ITimeSetListener
import java.util.Calendar

/**
 * Builds the spinner time picker, starting at [initCal] and in the device's 12/24-hour setting; the
 * picked time goes to [timeSetListener].
 */
fun Context.timeDialog(
    title: String,
    timeSetListener: ITimeSetListener,
    initCal: Calendar = Calendar.getInstance(),
): TimePickerSpinnerDialog = TimePickerSpinnerDialog.newInstance(
    initCal = initCal,
    is24Hour = DateFormat.is24HourFormat(this),
    title = title,
    yesTitle = getString(android.R.string.ok),
    noTitle = getString(android.R.string.cancel),
    listener = timeSetListener,
)
