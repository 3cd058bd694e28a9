/*
 * Holds the display state of one day cell in a month grid. Equality and hashing cover every
 * constructor property but not isUnavailable or isDeactivated. Because isSelected and rangeState
 * are mutable and hashed, changing them after a cell is put in a hash-based collection changes its
 * hash code.
 */
package com.seldevex.dap.mobile.uikit.calendarView.data

import com.seldevex.dap.mobile.uikit.calendarView.utils.RangeState
import java.util.Date

class MonthCellItem(
    val date: Date,
    val isCurrentMonth: Boolean,
    val isSelectable: Boolean,
    var isSelected: Boolean,
    val isToday: Boolean,
    val value: Int,
    var rangeState: RangeState,
) {
    /**
     * Set after construction; neither this flag nor isDeactivated affects equals or hashCode.
     */
    var isUnavailable: Boolean = false

    var isDeactivated: Boolean = false

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + isCurrentMonth.hashCode()
        result = 31 * result + isSelectable.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isToday.hashCode()
        result = 31 * result + value
        return 31 * result + rangeState.hashCode()
    }

    override fun toString(): String {
        return "MonthCellItem{date=$date, value=$value, isCurrentMonth=$isCurrentMonth, isSelected=$isSelected, isToday=$isToday, isSelectable=$isSelectable, rangeState=$rangeState" +
            "isDeactivated=$isDeactivated" +
            "}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthCellItem) return false

        if (date != other.date) return false
        if (isCurrentMonth != other.isCurrentMonth) return false
        if (isSelectable != other.isSelectable) return false
        if (isSelected != other.isSelected) return false
        if (isToday != other.isToday) return false
        if (value != other.value) return false
        // Identity comparison works here because each RangeState constant is a single instance.
        return rangeState === other.rangeState
    }
}
