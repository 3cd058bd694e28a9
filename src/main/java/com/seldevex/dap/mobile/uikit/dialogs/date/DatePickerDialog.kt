package com.seldevex.dap.mobile.uikit.dialogs.date

import android.view.View
import androidx.fragment.app.DialogFragment
import com.seldevex.dap.mobile.uikit.dialogs.date.listener.IDateSetListener

/**
 * Base dialog for date selectors
 */
open class DatePickerDialog : DialogFragment() {

    /**
     * Assigned by each newInstance factory. A dialog recreated by the system has none, and
     * callOnDateSet then does nothing.
     */
    internal lateinit var listener: IDateSetListener

    /**
     * Calls onDateSet from the IDateSetListener
     */
    fun callOnDateSet(view: View, year: Int, month: Int, dayOfMonth: Int) {
        if (::listener.isInitialized) listener.onDateSet(view, year, month, dayOfMonth)
    }

    /**
     * Argument keys shared by the date pickers; the values match the keys the time picker uses.
     */
    companion object {
        const val TITLE = "TITLE"
        const val SET_BUTTON_TITLE = "SET_BUTTON_TITLE"
        const val CANCEL_BUTTON_TITLE = "CANCEL_BUTTON_TITLE"
        const val YEAR = "YEAR"
        const val MONTH = "MONTH"
        const val DAY = "DAY"
        const val MIN_DATE = "MIN_DATE"
        const val MAX_DATE = "MAX_DATE"
    }
}
