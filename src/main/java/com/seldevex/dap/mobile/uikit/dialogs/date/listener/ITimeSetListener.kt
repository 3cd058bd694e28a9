/*
 * Callback that receives the hour and minute chosen in a TimePicker.
 */
package com.seldevex.dap.mobile.uikit.dialogs.date.listener

import android.widget.TimePicker

interface ITimeSetListener {
    fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int)
}
