/*
 * Callback contract for receiving a picked year, month and day.
 */
package com.seldevex.dap.mobile.uikit.dialogs.date.listener

import android.view.View

interface IDateSetListener {
    fun onDateSet(view: View, year: Int, month: Int, day: Int)
}
