/*
 * Receives a tap on a month cell as its MonthCellItem.
 */
package com.seldevex.dap.mobile.uikit.calendarView.listener

import com.seldevex.dap.mobile.uikit.calendarView.data.MonthCellItem

interface IMonthListener {
    fun handleClick(cell: MonthCellItem)
}
