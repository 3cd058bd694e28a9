/*
 * A single calendar day cell whose boolean flags and range position become custom drawable states.
 * Each setter stores the new value and then asks the view to rebuild its drawable state. The
 * rebuild calls onCreateDrawableState, which merges one attribute for every set flag, so
 * background and colour selectors redraw at once.
 */
package com.seldevex.dap.mobile.uikit.calendarView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.calendarView.utils.RangeState

/**
 * One day of a month page. Its flags become the calendar_state_* drawable states, which the day
 * background and text colour selectors read.
 */
class CalendarCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Stays null until setDayOfMonthTextView runs, and callers skip text setup while it is null.
     */
    var dayOfMonthTextView: TextView? = null
        private set

    /**
     * Every setter goes through refresh, so assigning a value triggers a drawable-state rebuild
     * right away.
     */
    var isSelectable: Boolean = false
        set(value) = refresh { field = value }
    var isCurrentMonth: Boolean = false
        set(value) = refresh { field = value }
    var isToday: Boolean = false
        set(value) = refresh { field = value }
    var isHighlighted: Boolean = false
        set(value) = refresh { field = value }
    var isUnavailable: Boolean = false
        set(value) = refresh { field = value }
    var isDeactivated: Boolean = false
        set(value) = refresh { field = value }
    var rangeState: RangeState = RangeState.NONE
        set(value) = refresh { field = value }

    fun setDayOfMonthTextView(textView: TextView) {
        dayOfMonthTextView = textView
    }

    /**
     * The change must run before refreshDrawableState, because the rebuild reads the fields; in
     * the other order the selectors would see the old value.
     */
    private inline fun refresh(change: () -> Unit) {
        change()
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves STATE_COUNT extra slots so that mergeDrawableStates has room for every state
        // added below.
        val state = super.onCreateDrawableState(extraSpace + STATE_COUNT)
        if (isSelectable) View.mergeDrawableStates(state, intArrayOf(R.attr.calendar_state_selectable))
        if (isCurrentMonth) View.mergeDrawableStates(state, intArrayOf(R.attr.calendar_state_current_month))
        if (isToday) View.mergeDrawableStates(state, intArrayOf(R.attr.calendar_state_today))
        if (isHighlighted) View.mergeDrawableStates(state, intArrayOf(R.attr.calendar_state_highlighted))
        if (isUnavailable) View.mergeDrawableStates(state, intArrayOf(R.attr.calendar_state_unavailable))
        if (isDeactivated) View.mergeDrawableStates(state, intArrayOf(R.attr.calendar_state_deactivated))
        // At most one range state is merged, since rangeState holds a single value.
        when (rangeState) {
            RangeState.FIRST -> View.mergeDrawableStates(state, intArrayOf(R.attr.calendar_state_range_first))
            RangeState.MIDDLE -> View.mergeDrawableStates(state, intArrayOf(R.attr.calendar_state_range_middle))
            RangeState.LAST -> View.mergeDrawableStates(state, intArrayOf(R.attr.calendar_state_range_last))
            RangeState.NONE -> Unit
        }
        return state
    }

    private companion object {
        /**
         * Six boolean flags plus at most one range state give seven possible extra states.
         */
        const val STATE_COUNT = 7
    }
}
