/*
 * Builds and fills one month page. create is the only place that sets the lateinit children and
 * settings: it builds a vertical layout with a bold title, a seven-column weekday header that
 * starts on the locale's first weekday, and an empty grid. init then fills the title and rebuilds
 * the grid, one horizontal row per week and one cell per day. Each cell routes its clicks to the
 * month listener. init must run only after create, or the lateinit fields are not yet set.
 */
package com.seldevex.dap.mobile.uikit.calendarView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.seldevex.dap.mobile.uikit.calendarView.data.MonthCellItem
import com.seldevex.dap.mobile.uikit.calendarView.data.MonthItem
import com.seldevex.dap.mobile.uikit.calendarView.listener.IDayViewListener
import com.seldevex.dap.mobile.uikit.calendarView.listener.IMonthListener
import java.text.DateFormat
import java.util.Calendar

/**
 * One month page of [CalendarPickerView]: the month title, the weekday header and a 7-column grid
 * of [CalendarCellView]s. A tap on a day goes to the month listener.
 */
class CalendarMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Set only by create. Using the view before that throws UninitializedPropertyAccessException.
     */
    private lateinit var title: TextView
    private lateinit var header: LinearLayout
    private lateinit var grid: LinearLayout
    private lateinit var listener: IMonthListener
    private lateinit var dayViewListener: IDayViewListener
    private var dayBackgroundResId: Int = 0
    private var dayTextColorResId: Int = 0

    /**
     * The setter touches header, so it must not run before create has built the header.
     */
    var displayHeader: Boolean = true
        set(value) {
            field = value
            header.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * deactivatedDates holds Calendar.DAY_OF_WEEK values (1 is Sunday, 7 is Saturday). Every day
     * that falls on one of those weekdays is marked deactivated.
     */
    fun init(month: MonthItem, cells: List<List<MonthCellItem>>, deactivatedDates: List<Int>, position: Int) {
        title.text = month.label
        // Clears the old rows first, so calling init again replaces the grid instead of appending
        // to it.
        grid.removeAllViews()
        // A single Calendar is reused for every cell only to read each day's weekday.
        val calendar = Calendar.getInstance()
        cells.forEach { week ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            week.forEach { item ->
                calendar.time = item.date
                val cellView = CalendarCellView(context).apply {
                    // Runs first so the day listener can supply dayOfMonthTextView before the text
                    // block below configures it.
                    dayViewListener.makeCellView(this)
                    setBackgroundResource(dayBackgroundResId)
                    dayOfMonthTextView?.apply {
                        // Days outside the shown month keep their cell but show no number and are
                        // disabled further down.
                        text = if (item.isCurrentMonth) item.value.toString() else ""
                        gravity = Gravity.CENTER
                        context.getColorStateList(dayTextColorResId).let { setTextColor(it) }
                    }
                    isSelectable = item.isSelectable
                    isCurrentMonth = item.isCurrentMonth
                    isToday = item.isToday
                    // isSelected is the view's built-in selected state, and isHighlighted mirrors
                    // it in the custom state.
                    isSelected = item.isSelected
                    isHighlighted = item.isSelected
                    isUnavailable = item.isUnavailable
                    // Deactivated either by the item itself or by its weekday, so a Sunday with
                    // deactivatedDates = [1] is deactivated.
                    isDeactivated = item.isDeactivated || calendar[Calendar.DAY_OF_WEEK] in deactivatedDates
                    rangeState = item.rangeState
                    isEnabled = item.isCurrentMonth
                    setOnClickListener { listener.handleClick(item) }
                }
                // Zero width with weight 1 splits each row into equal columns.
                row.addView(cellView, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            grid.addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            inflater: LayoutInflater,
            weekdayNameFormat: DateFormat,
            listener: IMonthListener,
            today: Calendar,
            dividerColor: Int,
            dayBackgroundResId: Int,
            dayTextColorResId: Int,
            titleTextColor: Int,
            displayHeader: Boolean,
            headerTextColor: Int,
            dayViewListener: IDayViewListener,
        ): CalendarMonthView {
            val view = CalendarMonthView(inflater.context)
            view.orientation = VERTICAL
            // Matches the parent's declared width, or fills the parent when it has no layout
            // params.
            view.layoutParams = ViewGroup.LayoutParams(parent.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.listener = listener
            view.dayViewListener = dayViewListener
            view.dayBackgroundResId = dayBackgroundResId
            view.dayTextColorResId = dayTextColorResId
            view.title = TextView(view.context).apply {
                setTextColor(titleTextColor)
                setTypeface(typeface, Typeface.BOLD)
            }
            view.addView(view.title)
            view.header = LinearLayout(view.context).apply { orientation = HORIZONTAL }
            // The weekday names start from the locale's first day of the week.
            val cal = today.clone() as Calendar
            val firstDayOfWeek = cal.firstDayOfWeek
            for (offset in 0 until 7) {
                // Maps offsets 0 to 6 onto weekdays from the first day of the week. With Monday
                // first (2), offset 0 gives (2-1+0)%7+1 = 2 and offset 6 gives (1+6)%7+1 = 1,
                // which is Sunday.
                cal[Calendar.DAY_OF_WEEK] = (firstDayOfWeek - 1 + offset) % 7 + 1
                view.header.addView(
                    TextView(view.context).apply {
                        text = weekdayNameFormat.format(cal.time)
                        gravity = Gravity.CENTER
                        setTextColor(headerTextColor)
                    },
                    LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f),
                )
            }
            view.addView(view.header)
            view.grid = LinearLayout(view.context).apply {
                orientation = VERTICAL
                // The divider colour is the grid's own background, drawn behind all the rows.
                setBackgroundColor(dividerColor)
            }
            view.addView(view.grid)
            // Set last, because the setter changes header visibility and header must already
            // exist.
            view.displayHeader = displayHeader
            return view
        }
    }
}
