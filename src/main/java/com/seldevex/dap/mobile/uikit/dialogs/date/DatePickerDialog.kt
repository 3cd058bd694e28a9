package com.seldevex.dap.mobile.uikit.dialogs.date

import android.view.View
import androidx.fragment.app.DialogFragment
import com.seldevex.dap.mobile.uikit.dialogs.date.listener.IDateSetListener

/**
 * Base dialog for date selectors
 */
open class DatePickerDialog : DialogFragment() {

    /**
     * Assigned by each newInstance factory. Calling callOnDateSet before it is set throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listener: IDateSetListener

    /**
     * Calls onDateSet from the IDateSetListener
     */
    fun callOnDateSet(view: View, year: Int, month: Int, dayOfMonth: Int) =
        listener.onDateSet(view, year, month, dayOfMonth)
}
