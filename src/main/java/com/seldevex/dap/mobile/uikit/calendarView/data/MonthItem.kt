/*
 * Identifies one calendar month by number, year, a Date and a display label, with equality and
 * hashing over all four, so two items for the same month with different Date values are not equal.
 */
package com.seldevex.dap.mobile.uikit.calendarView.data

import java.util.Date

class MonthItem(
    val month: Int,
    val year: Int,
    val date: Date,
    val label: String,
) {
    override fun hashCode(): Int {
        var result = month
        result = 31 * result + year
        result = 31 * result + date.hashCode()
        return 31 * result + label.hashCode()
    }

    override fun toString(): String {
        // The date is left out of the text form.
        return "MonthItem{label='$label', month=$month, year=$year}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthItem) return false

        if (month != other.month) return false
        if (year != other.year) return false
        if (date != other.date) return false
        return label == other.label
    }
}
