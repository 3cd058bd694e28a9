/*
 * Shows a scrollable list of calendar months between a minimum and a maximum date, one month per
 * item, and keeps the days the user has picked. init() builds every month's grid of week rows
 * ahead of time and stores it under a year-month key. It then attaches the adapter, which draws
 * each row from that stored grid. Selection goes through selectDate() or doSelectDate(), which
 * update the shared selectedCells and selectedCals lists and then redraw. init() must run before
 * the view is measured or any selection call is made, because most fields are lateinit and
 * onMeasure throws while no months exist.
 */
package com.seldevex.dap.mobile.uikit.calendarView

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.calendarView.data.MonthCellItem
import com.seldevex.dap.mobile.uikit.calendarView.data.MonthItem
import com.seldevex.dap.mobile.uikit.calendarView.listener.IDateSelectedListener
import com.seldevex.dap.mobile.uikit.calendarView.listener.IDayViewListener
import com.seldevex.dap.mobile.uikit.calendarView.listener.IDefaultDayViewListener
import com.seldevex.dap.mobile.uikit.calendarView.listener.IDefaultMonthCellListener
import com.seldevex.dap.mobile.uikit.calendarView.listener.IMonthListener
import com.seldevex.dap.mobile.uikit.calendarView.utils.IndexedLinkedHashMap
import com.seldevex.dap.mobile.uikit.calendarView.utils.MonthFormat
import com.seldevex.dap.mobile.uikit.calendarView.utils.RangeState
import com.seldevex.dap.mobile.uikit.calendarView.utils.SelectionMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarPickerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * Week grids keyed by monthKey, such as "2024-0" for January, since Calendar months are
     * zero-based. Entries are added in the same order as months, so an adapter position is also an
     * index into this map.
     */
    private val cells = IndexedLinkedHashMap<String, List<List<MonthCellItem>>>()
    private val monthAdapter = MonthAdapter()
    private val monthListener: IMonthListener = IDefaultMonthCellListener(this)
    /**
     * Month headers in display order; its size is the adapter's item count.
     */
    private val months: MutableList<MonthItem> = ArrayList()
    /**
     * Cells currently marked selected. In RANGE mode, after two taps this holds the start cell,
     * the end cell and then every middle cell added by addSelectedDate.
     */
    private val selectedCells: MutableList<MonthCellItem> = ArrayList()
    /**
     * Calendars at midnight for the tapped days only, so in RANGE mode this holds at most the two
     * range ends even when many cells are selected.
     */
    private val selectedCals: MutableList<Calendar> = ArrayList()

    /**
     * Values are compared with Calendar.DAY_OF_WEEK plus one, not with the raw DAY_OF_WEEK value.
     */
    var deactivatedDates: List<Int> = emptyList()
        private set
    private val dayViewListener: IDayViewListener = IDefaultDayViewListener()

    @ColorInt
    private val dividerColor: Int

    @DrawableRes
    private val dayBackgroundResId: Int

    @DrawableRes
    private val dayTextColorResId: Int

    @ColorInt
    private val titleTextColor: Int

    private val displayHeader: Boolean

    @ColorInt
    private val headerTextColor: Int

    /**
     * True lays the months out horizontally with snapping; false, the default, scrolls them
     * vertically.
     */
    private val orientation: Boolean

    private lateinit var locale: Locale
    private lateinit var timeZone: TimeZone
    private lateinit var today: Calendar
    lateinit var minCalendar: Calendar
        private set
    lateinit var maxCalendar: Calendar
        private set
    private lateinit var monthCounter: Calendar
    private lateinit var weekdayNameFormat: DateFormat
    private lateinit var fullDateFormat: DateFormat
    private lateinit var selectionMode: SelectionMode
    private var dateListener: IDateSelectedListener? = null

    init {
        // Each attribute falls back to a default from the library's resources when the XML does
        // not set it.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarPickerView)
        val backgroundColor = array.getColor(
            R.styleable.CalendarPickerView_android_background,
            ContextCompat.getColor(context, R.color.color_white_100)
        )

        dividerColor =
            array.getColor(R.styleable.CalendarPickerView_calendar_dividerColor, ContextCompat.getColor(context, R.color.color_white_100))

        dayBackgroundResId = array.getResourceId(
            R.styleable.CalendarPickerView_calendar_dayBackground, R.drawable.bg_calendar_selector
        )

        dayTextColorResId = array.getResourceId(
            R.styleable.CalendarPickerView_calendar_dayTextColor, R.drawable.bg_calendar_day_text
        )

        titleTextColor = array.getColor(
            R.styleable.CalendarPickerView_calendar_titleTextColor, ContextCompat.getColor(context, R.color.color_black_140)
        )

        displayHeader = array.getBoolean(R.styleable.CalendarPickerView_calendar_displayHeader, true)

        headerTextColor = array.getColor(
            R.styleable.CalendarPickerView_calendar_headerTextColor, ContextCompat.getColor(context, R.color.color_black_140)
        )

        orientation = array.getBoolean(R.styleable.CalendarPickerView_calendar_orientation_horizontal, false)

        // The typed array is recycled only after every attribute has been read; reading from it
        // afterwards is not allowed.
        array.recycle()

        // The snap helper is attached only in the horizontal case, so swipes settle on a single
        // month.
        val llm: LinearLayoutManager = if (!orientation) {
            LinearLayoutManager(context, VERTICAL, false)
        } else {
            LinearSnapHelper().attachToRecyclerView(this)
            LinearLayoutManager(context, HORIZONTAL, false)
        }

        isNestedScrollingEnabled = true
        layoutManager = llm
        setBackgroundColor(backgroundColor)
    }


    /**
     * Creates one CalendarMonthView per month. onCreateViewHolder reads lateinit fields such as
     * weekdayNameFormat and today, which is why the adapter is only attached from
     * validateAndUpdate after init has set them.
     */
    inner class MonthAdapter : RecyclerView.Adapter<MonthAdapter.MonthViewHolder>() {
        private val inflater: LayoutInflater

        init {
            inflater = LayoutInflater.from(context)
        }

        override fun getItemCount() = months.size

        override fun getItemId(position: Int) = position.toLong()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val view = CalendarMonthView.create(
                parent,
                inflater,
                weekdayNameFormat,
                monthListener,
                today,
                dividerColor,
                dayBackgroundResId,
                dayTextColorResId,
                titleTextColor,
                displayHeader,
                headerTextColor,
                dayViewListener
            )

            return MonthViewHolder(view)
        }

        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val monthView = holder.itemView as CalendarMonthView
            // Looks up the grid by position rather than by key; a position with no grid leaves the
            // view unbound.
            cells.getValueAtIndex(position)?.let { cells ->
                monthView.init(months[position], cells, deactivatedDates, position).apply {
                    // Only the first month shows the header, and only when the displayHeader
                    // attribute is true.
                    monthView.displayHeader = displayHeader && position == 0
                }
            }
        }

        inner class MonthViewHolder(itemView: View) : ViewHolder(itemView)
    }

    /**
     * Attaches the adapter the first time it runs and rebinds every month on each call, because a
     * selection change can affect cells in several months.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun validateAndUpdate() {
        if (adapter == null) {
            adapter = monthAdapter
        }
        monthAdapter.notifyDataSetChanged()
    }

    /**
     * Applies a tap on the given day according to selectionMode and returns false only when a
     * MULTIPLE-mode tap removed an existing selection.
     */
    fun doSelectDate(date: Date, cell: MonthCellItem): Boolean {
        val cal = Calendar.getInstance(timeZone, locale).apply {
            time = date
            setMidnight(this)
        }
        var selectedDate: Date? = date

        // Range marks are cleared first; in RANGE mode, setSelectedDates sets them again once two
        // ends exist.
        selectedCells.forEach {
            it.rangeState = RangeState.NONE
        }

        when (selectionMode) {
            SelectionMode.RANGE -> {
                // A third tap, or a second tap earlier than the first, clears the old range so
                // this day becomes the new start. For example, taps on the 5th and then the 12th
                // keep the 5th as the start, while a tap on the 5th and then the 3rd restarts the
                // range at the 3rd.
                if (selectedCals.size > 1) {
                    clearOldSelections()
                } else if (selectedCals.size == 1 && cal.before(selectedCals.first())) {
                    clearOldSelections()
                }
            }

            SelectionMode.MULTIPLE -> {
                selectedDate = applyMultiSelect(date, cal)
            }

            SelectionMode.SINGLE -> {
                clearOldSelections()
            }
        }
        if (selectedDate != null) {
            // Tapping the same cell twice in RANGE mode does not add it again, but its calendar is
            // still added. selectedCals then has two entries, so the next tap starts over.
            if (selectedCells.size == 0 || selectedCells[0] != cell) {
                selectedCells.add(cell)
                cell.isSelected = true
            }
            selectedCals.add(cal)
            // The range is filled once there are two ends, which happens on the second distinct
            // tap.
            if (selectionMode == SelectionMode.RANGE && selectedCells.size > 1) {
                setSelectedDates()
            }
        }
        validateAndUpdate()
        return selectedDate != null
    }

    /**
     * Toggles the day in MULTIPLE mode. If the day is already selected, it is removed from both
     * lists and null is returned so the caller adds nothing.
     */
    private fun applyMultiSelect(date: Date?, selectedCal: Calendar): Date? {
        var date = date
        for (selectedCell in selectedCells) {
            if (sameDate(selectedCell.date, date)) {
                selectedCell.isSelected = false
                // The loop breaks right after the removal, so the list is never iterated again
                // after it has been changed.
                selectedCells.remove(selectedCell)
                date = null
                break
            }
        }
        for (cal in selectedCals) {
            if (sameDate(cal, selectedCal)) {
                selectedCals.remove(cal)
                break
            }
        }
        return date
    }

    /**
     * Clears every selected flag and empties both lists. In RANGE mode, the listener hears only
     * about the first and last cells, the range ends, not each middle cell.
     */
    private fun clearOldSelections() {
        for (selectedCell in selectedCells) {
            selectedCell.isSelected = false

            if (selectionMode == SelectionMode.RANGE) {
                val index = selectedCells.indexOf(selectedCell)
                if (index == 0 || index == selectedCells.size - 1) {
                    dateListener?.setDateUnselected()
                }
            } else {
                dateListener?.setDateUnselected()
            }
        }
        selectedCells.clear()
        selectedCals.clear()
    }

    /**
     * Expects selectedCells to hold exactly the start and end cells at indices 0 and 1, in that
     * order, which the earlier-tap reset in doSelectDate guarantees.
     */
    private fun setSelectedDates() {
        val startDate = selectedCells[0].date
        val endDate = selectedCells[1].date

        selectedCells[0].rangeState = RangeState.FIRST
        selectedCells[1].rangeState = RangeState.LAST

        // Walks every month grid from the start month to the end month by map index, so a range
        // may span several months.
        var index = cells.getIndexOfKey(monthKey(selectedCals[0]))
        val endIndex = cells.getIndexOfKey(monthKey(selectedCals[1]))
        while (index <= endIndex) {
            cells.getValueAtIndex(index)?.forEach { week ->
                week.forEach { monthCell ->
                    addSelectedDate(monthCell, startDate, endDate)
                }
            }
            index++
        }

    }

    /**
     * Builds one week row of seven cells starting at cal and moves cal forward seven days, which
     * is what lets getMonthCells' loop advance.
     */
    private fun setMonthCells(
        cal: Calendar, month: MonthItem, minSelectedCal: Calendar?, maxSelectedCal: Calendar?
    ): MutableList<MonthCellItem> {

        val weekCells: MutableList<MonthCellItem> = ArrayList()
        for (c in 0..6) {
            val date = cal.time
            val isCurrentMonth = cal[MONTH] == month.month
            // Padding days from neighbouring months are never selectable, so a day is flagged
            // selectable only in its own month's grid.
            val selectable = isCurrentMonth && betweenDates(cal, minCalendar, maxCalendar) && this.isDateSelectable(date)
            val isSelected = isCurrentMonth && containsDate(selectedCals, cal)
            val isToday = sameDate(cal, today)
            val day = cal[DAY_OF_MONTH]
            var rangeState = RangeState.NONE
            // Range marks are only set when at least two days are stored, which means a single
            // pick draws no range.
            if (selectedCals.size > 1) {
                if (sameDate(minSelectedCal, cal)) {
                    rangeState = RangeState.FIRST
                } else if (sameDate(maxDate(selectedCals), cal)) {
                    rangeState = RangeState.LAST
                } else if (betweenDates(cal, minSelectedCal, maxSelectedCal)) {
                    rangeState = RangeState.MIDDLE
                }
            }
            weekCells.add(MonthCellItem(date, isCurrentMonth, selectable, isSelected, isToday, day, rangeState))
            cal.add(DATE, 1)
        }
        return weekCells
    }

    /**
     * Returns the week rows for one month. The first row starts on the locale's first day of the
     * week, and rows keep coming until a row would start in the next month.
     */
    private fun getMonthCells(month: MonthItem, startCal: Calendar): List<List<MonthCellItem>> {
        val cal = Calendar.getInstance(timeZone, locale)
            .apply { time = startCal.time }

        val cells: MutableList<List<MonthCellItem>> = ArrayList()
        cal[DAY_OF_MONTH] = 1

        // Gets the number of days to step back from the 1st to a week start. For example, with a
        // week start of 2 and a 1st on day 4, the offset is -2. With a 1st on day 1, the offset is
        // 1, which becomes -6.
        val firstDayOfWeek = cal[DAY_OF_WEEK]
        var offset = cal.firstDayOfWeek - firstDayOfWeek
        if (offset > 0) {
            offset -= 7
        }
        cal.add(DATE, offset)

        val minSelectedCal = minDate(selectedCals)
        val maxSelectedCal = maxDate(selectedCals)

        // The year test keeps padding from the previous year inside the loop: for January, a row
        // starting in December of the year before has MONTH 11, but its year is lower. For
        // December, MONTH is always below 12, so the loop stops only when the year rolls over.
        while ((cal[MONTH] < month.month + 1 || cal[YEAR] < month.year) && cal[YEAR] <= month.year) {
            val weekCells = setMonthCells(cal, month, minSelectedCal, maxSelectedCal)
            cells.add(weekCells)
        }
        return cells
    }

    /**
     * Returns null for a null or empty list.
     */
    private fun maxDate(selectedCals: List<Calendar>?): Calendar? {
        selectedCals?.let {
            if (it.isEmpty()) return null
            it.sorted()
            return it[it.size - 1]
        }
        return null
    }

    private fun minDate(selectedCals: List<Calendar>?): Calendar? {
        selectedCals?.let {
            if (it.isEmpty()) return null
            it.sorted()
            return it[0]
        }
        return null
    }

    /**
     * Marks a cell lying strictly between the range ends as a middle range cell. Cells whose day
     * of week plus one is in deactivatedDates are still selected but are also flagged deactivated.
     */
    private fun addSelectedDate(singleCell: MonthCellItem, startDate: Date?, endDate: Date?) {
        if (singleCell.date.after(startDate) && singleCell.date.before(endDate) && singleCell.isSelectable) {
            val cal = Calendar.getInstance()
            cal.time = singleCell.date
            if (!deactivatedDates.contains(cal.get(Calendar.DAY_OF_WEEK) + 1)) {
                singleCell.isSelected = true
                singleCell.isDeactivated = false
                singleCell.rangeState = RangeState.MIDDLE
                selectedCells.add(singleCell)
            } else {
                singleCell.isSelected = true
                singleCell.isDeactivated = true
                singleCell.rangeState = RangeState.MIDDLE
                selectedCells.add(singleCell)
            }
        }
    }

    /**
     * Must produce the same string as the Calendar overload below for the same month, since keys
     * from both are used to look up cells.
     */
    private fun monthKey(month: MonthItem): String {
        return "${month.year}-${month.month}"
    }

    private fun monthKey(cal: Calendar): String {
        return "${cal[YEAR]}-${cal[MONTH]}"
    }

    /**
     * Clears the time of day so that date comparisons and before() checks act on whole days.
     */
    private fun setMidnight(cal: Calendar) {
        cal[HOUR_OF_DAY] = 0
        cal[MINUTE] = 0
        cal[SECOND] = 0
        cal[MILLISECOND] = 0
    }

    /**
     * Resets all selections, builds one MonthItem and one grid per month from the month of minDate
     * to the month of the day before maxDate, and then shows them.
     */
    fun init(minDate: Date, maxDate: Date, mode: SelectionMode = SelectionMode.SINGLE, monthNameFormat: DateFormat = MonthFormat(
        context.getString(R.string.date_format_calendar_month), Locale.getDefault()
    )
    ) {
        // The calendar locale is fixed here, while the default month-name format uses the device's
        // default locale.
        locale = Locale.forLanguageTag("ru")
        timeZone = TimeZone.getDefault()
        today = Calendar.getInstance(timeZone, locale)
        minCalendar = Calendar.getInstance(timeZone, locale)
        maxCalendar = Calendar.getInstance(timeZone, locale)
        monthCounter = Calendar.getInstance(timeZone, locale)
        weekdayNameFormat = SimpleDateFormat("E", locale)
        fullDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
        weekdayNameFormat.timeZone = timeZone
        fullDateFormat.timeZone = timeZone
        selectionMode = mode
        // Calling init again drops every earlier selection and month.
        selectedCals.clear()
        selectedCells.clear()
        cells.clear()
        months.clear()

        minCalendar.time = minDate
        maxCalendar.time = maxDate
        setMidnight(minCalendar)
        setMidnight(maxCalendar)

        // Makes maxDate exclusive. For example, a maxDate of March 1 becomes the last millisecond
        // of the day before, so February is the last month shown and March 1 is not selectable.
        maxCalendar.add(MILLISECOND, -1)

        // monthCounter keeps minDate's day of month, and adding months can clamp it (Jan 31
        // becomes Feb 28). Only its month and year are used, and getMonthCells sets the day to 1
        // on its own copy.
        monthCounter.time = minCalendar.time
        val lastMonth = maxCalendar[MONTH]
        val lastYear = maxCalendar[YEAR]
        while ((monthCounter[MONTH] <= lastMonth || monthCounter[YEAR] < lastYear) && monthCounter[
                YEAR
            ] < lastYear + 1
        ) {
            val month = MonthItem(
                monthCounter[MONTH], monthCounter[YEAR], monthCounter.time, monthNameFormat.format(monthCounter.time)
            )
            val cells = getMonthCells(month, monthCounter)
            this.cells[monthKey(month)] = cells
            months.add(month)
            monthCounter.add(MONTH, 1)
        }

        validateAndUpdate()
    }

    /**
     * Fails fast while months is empty, which is the case until init has run.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (months.isEmpty()) {
            throw IllegalStateException("Must have at least one month to display.  Did you forget to call init()?")
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Scrolls to the month that contains the date without selecting it. It returns false when that
     * month is outside the built range.
     */
    fun scrollToDate(date: Date): Boolean {
        val cal = Calendar.getInstance(timeZone, locale)
            .apply { time = date }

        var selectedIndex: Int? = null
        months.forEachIndexed { index, month ->
            if (sameMonth(cal, month)) {
                selectedIndex = index
                return@forEachIndexed
            }
        }

        selectedIndex?.let {
            scrollToSelectedMonth(it)
            return true
        }
        return false
    }

    /**
     * Posted so the scroll runs after pending layout and adapter updates.
     */
    private fun scrollToSelectedMonth(selectedIndex: Int, smoothScroll: Boolean = false) {
        post {
            if (smoothScroll) smoothScrollToPosition(selectedIndex) else scrollToPosition(selectedIndex)
        }
    }

    private fun sameMonth(cal: Calendar, month: MonthItem): Boolean {
        return cal[MONTH] == month.month && cal[YEAR] == month.year
    }

    /**
     * Selects the date only if its own month's grid has a selectable cell for it, so dates outside
     * the range or on padding cells return false without changing anything.
     */
    fun selectDate(date: Date, smoothScroll: Boolean = false): Boolean {
        getMonthCellWithIndexByDate(date)?.let {
            if (isDateSelectable(date)) {
                if (doSelectDate(date, it.cell)) {
                    scrollToSelectedMonth(it.monthIndex, smoothScroll)
                    return true
                }
            }
        }
        return false
    }

    fun isDateSelectable(date: Date?): Boolean {
        return true
    }

    /**
     * Searches only the grid of the date's own month; the returned index comes from the same key.
     */
    private fun getMonthCellWithIndexByDate(date: Date): MonthCellWithMonthIndex? {
        val searchCal = Calendar.getInstance(timeZone, locale).apply { time = date }
        val key = monthKey(searchCal)
        val monthCal = Calendar.getInstance(timeZone, locale)
        val selectedIndex = cells.getIndexOfKey(key)

        cells[key]?.forEach { weekCells ->
            weekCells.forEach { monthCell ->
                monthCal.time = monthCell.date
                if (sameDate(monthCal, searchCal) && monthCell.isSelectable) {
                    return MonthCellWithMonthIndex(monthCell, selectedIndex)
                }
            }
        }
        return null
    }

    /**
     * Range marks are cleared first because clearOldSelections resets only the selected flags.
     */
    fun clearSelectedDates() {
        selectedCells.forEach {
            it.rangeState = RangeState.NONE
        }
        clearOldSelections()
        validateAndUpdate()
    }

    /**
     * Returns a sorted copy of the selected days, leaving out cells whose day of week plus one is
     * in deactivatedDates. In RANGE mode this includes middle days, not just the ends.
     */
    val selectedDates: List<Date>
        get() {
            val selectedDates = ArrayList<Date>()
            for (cell in selectedCells) {
                val cal = Calendar.getInstance()
                cal.time = cell.date

                if (!deactivatedDates.contains(cal.get(Calendar.DAY_OF_WEEK) + 1)) {
                    selectedDates.add(cell.date)
                }
            }

            selectedDates.sort()
            return selectedDates
        }

    private fun betweenDates(cal: Calendar, minCal: Calendar?, maxCal: Calendar?): Boolean {
        val date = cal.time
        return betweenDates(date, minCal, maxCal)
    }

    private fun containsDate(selectedCals: List<Calendar>, cal: Calendar): Boolean {
        for (selectedCal in selectedCals) {
            if (sameDate(cal, selectedCal)) {
                return true
            }
        }
        return false
    }


    /**
     * Pairs a cell with its month's adapter position so selectDate can scroll after selecting.
     */
    class MonthCellWithMonthIndex constructor(val cell: MonthCellItem, val monthIndex: Int)

    fun setOnDateSelectedListener(listener: IDateSelectedListener) {
        this.dateListener = listener
    }

    val listener: IDateSelectedListener?
        get() = dateListener

    companion object {
        /**
         * Compares calendar day, month and year and ignores the time of day; it returns false if
         * either side is null.
         */
        fun sameDate(calendar: Calendar?, selectedDate: Calendar?): Boolean {
            return calendar != null && selectedDate != null && calendar[MONTH] == selectedDate[MONTH] && calendar[YEAR] == selectedDate[YEAR] && calendar[DAY_OF_MONTH] == selectedDate[DAY_OF_MONTH]
        }

        /**
         * Converts both dates with the default Calendar, so the day boundary follows the device's
         * default time zone.
         */
        fun sameDate(date: Date, selectedDate: Date?): Boolean {
            selectedDate?.let {
                val cal = Calendar.getInstance().apply {
                    time = date
                }
                val selectedCal = Calendar.getInstance().apply {
                    time = selectedDate
                }

                return cal[MONTH] == selectedCal[MONTH] && cal[YEAR] == selectedCal[YEAR] && cal[DAY_OF_MONTH] == selectedCal[DAY_OF_MONTH]
            } ?: run {
                return false
            }
        }

        /**
         * Includes minCal but excludes maxCal. For example, with min Jan 1 00:00 and max Jan 31
         * 23:59:59.999, Jan 1 00:00 is inside while Jan 31 23:59:59.999 is not.
         */
        fun betweenDates(date: Date, minCal: Calendar?, maxCal: Calendar?): Boolean {
            if (minCal == null || maxCal == null) return false

            val minTime = minCal.time
            val maxTime = maxCal.time
            return (date == minTime || date.after(minTime)) && date.before(maxTime)
        }
    }
}
