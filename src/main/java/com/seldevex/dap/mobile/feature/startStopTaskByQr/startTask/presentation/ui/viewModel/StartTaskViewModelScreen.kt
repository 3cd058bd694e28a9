/*
 * Holds the form state for starting or stopping a task by QR: start and stop times, lunch minutes,
 * executor rating, and the reason-for-time-change choice with its comments, each exposed as a
 * read-only StateFlow or Compose state. initStartScreen or initStopScreen wipes everything,
 * including the WorkItem, and prefills one time label with the current clock, so setData must be
 * called after it. Each time or lunch setter stores the input, recomputes worked time and pay
 * through calculateEarnings (an entered value wins over its label), and refreshes whether the
 * reason section is shown. checkValidData raises the error flags before submission.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.data.StartStopTaskViewModelItem

import java.time.Duration
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StartTaskViewModelScreen : BaseViewModel() {
    companion object {
        // Constants
        private const val TIME_FORMAT_HHMM = "HH:mm"

        // Time calculation constants
        private const val MINUTES_IN_HOUR = 60
        /**
         * 1440 minutes, added when the stop time is earlier than the start so that a shift past
         * midnight wraps instead of going negative.
         */
        private const val MINUTES_IN_DAY = 24 * MINUTES_IN_HOUR

        // Default values
        private const val DEFAULT_TIME = "0 мин"
        /**
         * Returned by calculateEarnings whenever either time fails to parse.
         */
        private const val DEFAULT_SALARY = "0 ₽"
        private const val EMPTY_STRING = ""

        // UI display labels
        private const val HOURS_LABEL = "ч"
        private const val MINUTES_LABEL = "мин"
        private const val CURRENCY_LABEL = "₽"
    }

    /**
     * Supplies startTimeWork for the start label and salaryOfExecutor as the hourly rate, with
     * null treated as 0.0.
     */
    private val _workItem = MutableStateFlow(WorkItem())
    val workItemData = _workItem.asStateFlow()
    private val _screenItem = MutableStateFlow(StartStopTaskViewModelItem())
    val screenItemData = _screenItem.asStateFlow()
    /**
     * Raw user entries; an empty entry means the matching label (prefilled time) is used in
     * calculations and getters.
     */
    private val _timeStart = MutableStateFlow(EMPTY_STRING)
    val timeStartData = _timeStart.asStateFlow()
    private val _timeStartLabel = MutableStateFlow(EMPTY_STRING)
    val timeStartLabelData = _timeStartLabel.asStateFlow()
    private val _timeStopLabel = MutableStateFlow(EMPTY_STRING)
    val timeStopLabelData = _timeStopLabel.asStateFlow()
    private val _timeStop = MutableStateFlow(EMPTY_STRING)
    val timeStopData = _timeStop.asStateFlow()
    /**
     * Starts as "-", which toIntOrNull turns into zero lunch minutes but which counts as non-empty
     * for updateShowReasonChangeTime until clearData empties it.
     */
    private val _timeLunch = MutableStateFlow("-")
    val timeLunchData = _timeLunch.asStateFlow()
    private val _commentExecutorRate = MutableStateFlow(EMPTY_STRING)
    val commentExecutorRateData = _commentExecutorRate.asStateFlow()
    private val _reasonChangeTime = MutableStateFlow(EMPTY_STRING)
    val reasonChangeTimeItemData = _reasonChangeTime.asStateFlow()
    private val _commentReasonChangeTime = MutableStateFlow(EMPTY_STRING)
    val commentReasonData = _commentReasonChangeTime.asStateFlow()
    private val _salaryCalculation = MutableStateFlow(EMPTY_STRING)
    val salaryCalculationData = _salaryCalculation.asStateFlow()
    private val _timeWorked = MutableStateFlow(EMPTY_STRING)
    val timeWorkedData = _timeWorked.asStateFlow()
    /**
     * Null means no rating chosen yet, which checkValidData reports as an error.
     */
    private val _executorRate = MutableStateFlow<Int?>(null)
    val executorRateData = _executorRate.asStateFlow()
    /**
     * Pair of snackbar message and whether it is visible.
     */
    private val _errorSnackbarFlow = MutableStateFlow("" to false)
    val errorSnackbarFlowData = _errorSnackbarFlow
    val timeStartError = mutableStateOf(false)
    val timeStopError = mutableStateOf(false)
    val rateExecutorError = mutableStateOf(false)
    val reasonTimeChangeError = mutableStateOf(false)
    val showReasonChangeTime = mutableStateOf(false)
    /**
     * Set to true on every clearData and never set back to false here.
     */
    val clearInputStateData = mutableStateOf(false)

    fun setData(item: WorkItem) {
        _workItem.value = item
        // Only a non-null startTimeWork replaces the start label, overwriting the current-clock
        // value set by initStartScreen.
        if (item.startTimeWork != null) {
            _timeStartLabel.value = getStartedTimeLabel()
            updateHoursSalaryData()
        }
    }

    fun setScreenData(item: StartStopTaskViewModelItem) {
        _screenItem.value = item
        // Preselects the first reason, or empty text when the list is empty.
        val firstItem = item.reasonTimeChangeItems.firstOrNull()
        _reasonChangeTime.value = firstItem ?: EMPTY_STRING
    }

    fun setStartTime(startTime: String) {
        _timeStart.value = startTime
        timeStartError.value = checkHasTimeError(startTime)

        updateHoursSalaryData()
        updateShowReasonChangeTime()
    }

    fun setStopTime(stopTime: String) {
        _timeStop.value = stopTime
        timeStopError.value = checkHasTimeError(stopTime)

        updateHoursSalaryData()
        updateShowReasonChangeTime()
    }

    private fun updateHoursSalaryData() {
        val startTime = _timeStart.value.ifEmpty { _timeStartLabel.value }
        val endTime = _timeStop.value.ifEmpty { _timeStopLabel.value }
        val lunchValue = _timeLunch.value
        val (time, salary) = calculateEarnings(
            timeStart = startTime,
            timeEnd = endTime,
            lunchTime = lunchValue,
            hourlyRate = _workItem.value.salaryOfExecutor ?: 0.0
        )

        _timeWorked.value = time
        _salaryCalculation.value = salary
    }

    fun setError(message: String = "", showError: Boolean) {
        _errorSnackbarFlow.value = message to showError
    }

    private fun checkHasTimeError(time: String): Boolean {
        // Shorter input counts as still being typed and is not flagged, so "9:3" shows no error
        // while "25:00" does.
        if (time.length < 5) return false
        return try {
            LocalTime.parse(
                time,
                DateTimeFormatter.ofPattern(TIME_FORMAT_HHMM)
            )
            false
        } catch (_: DateTimeParseException) {
            true
        }
    }

    private fun getCurrentTime(): String {
        return ZonedDateTime.now()
            .format(DateTimeFormatter.ofPattern(TIME_FORMAT_HHMM))
    }

    /**
     * Depends only on entered values, not labels; returns the flag so checkValidData can use it
     * inside its condition.
     */
    private fun updateShowReasonChangeTime(): Boolean {
        val showReasonChangeTime = _timeLunch.value.isNotEmpty()
                || _timeStop.value.isNotEmpty()
                || _timeStart.value.isNotEmpty()

        this.showReasonChangeTime.value = showReasonChangeTime

        return showReasonChangeTime
    }

    private fun calculateEarnings(
        timeStart: String,
        timeEnd: String,
        lunchTime: String,
        hourlyRate: Double
    ): Pair<String, String> {
        return try {
            val timeFormatter = DateTimeFormatter.ofPattern(TIME_FORMAT_HHMM)

            val startTime = LocalTime.parse(timeStart, timeFormatter)
            val endTime = LocalTime.parse(timeEnd, timeFormatter)

            // Example: 22:30 to 06:15 gives -975, plus 1440 is 465; lunch "30" leaves 435, so 7.25
            // hours, shown as "7 ч 15 мин", and at rate 200 pay is 1450. Equal times give zero,
            // not a full day.
            var minutesWorked = Duration.between(startTime, endTime).toMinutes()
            if (minutesWorked < 0) {
                minutesWorked += MINUTES_IN_DAY
            }

            val lunchMinutes = lunchTime.toIntOrNull() ?: 0
            // Non-numeric lunch counts as zero, and lunch longer than the shift clamps the result
            // to zero rather than negative pay.
            val effectiveMinutes = (minutesWorked - lunchMinutes).coerceAtLeast(0)
            val hours = effectiveMinutes / MINUTES_IN_HOUR.toDouble()
            val remainingMinutes = (effectiveMinutes % MINUTES_IN_HOUR)

            val timeDisplay = "${hours.toInt()} $HOURS_LABEL $remainingMinutes $MINUTES_LABEL"
            // Pay uses fractional hours and is truncated, not rounded, when shown.
            val earnings = hourlyRate * hours
            val salaryDisplay = "${earnings.toInt()} $CURRENCY_LABEL"

            Pair(timeDisplay, salaryDisplay)
        } catch (e: Exception) {
            Pair(DEFAULT_TIME, DEFAULT_SALARY)
        }
    }

    fun setLunchTime(timeInMinutes: String) {
        _timeLunch.value = timeInMinutes
        updateHoursSalaryData()
        updateShowReasonChangeTime()
    }

    fun setExecutorRate(rate: Int) {
        _executorRate.value = rate
        rateExecutorError.value = false
    }

    /**
     * Returns true when any check fails. Both error flags are written before returning, so rating
     * and reason errors can show together.
     */
    fun checkValidData(): Boolean {
        val checkRateExecutor = _executorRate.value == null
        rateExecutorError.value = checkRateExecutor
        // The reason check only fails when the last list item is selected, some time or lunch
        // entry exists and the comment is empty; with an empty list lastOrNull is null and never
        // matches.
        val checkTimeData = _screenItem.value.reasonTimeChangeItems.lastOrNull() == _reasonChangeTime.value &&
                updateShowReasonChangeTime() &&
                _commentReasonChangeTime.value.isEmpty()

        reasonTimeChangeError.value = checkTimeData

        return checkTimeData || checkRateExecutor
    }

    fun setExecutorRateComment(text: String) {
        _commentExecutorRate.value = text
    }

    fun setReasonTimeChangeComment(text: String) {
        // Typing a comment clears the reason error at once, before the next validation.
        reasonTimeChangeError.value = false
        _commentReasonChangeTime.value = text
    }

    fun getStartTime(): String {
        return _timeStart.value.ifEmpty { _timeStartLabel.value }
    }

    fun getStopTime(): String {
        return _timeStop.value.ifEmpty { _timeStopLabel.value }
    }

    fun getStartedTimeLabel(): String {
        return _workItem.value.startTimeWork?.formatWithLocalTime(TIME_FORMAT_HHMM) ?: ""
    }

    /**
     * Yields the selected reason when it is not the last list item, the free-text comment when it
     * is, and null when the section is hidden or the list is empty.
     */
    fun getReasonChangeTime(): String? {
        val firstValue = _screenItem.value.reasonTimeChangeItems.lastOrNull()
        val showReasonChangeTime = this.showReasonChangeTime.value
        val reasonChangeTime = _reasonChangeTime.value

        return if (showReasonChangeTime && (firstValue != null && reasonChangeTime != firstValue)) {
            _reasonChangeTime.value
        } else if (showReasonChangeTime && (firstValue != null && reasonChangeTime == firstValue)) {
            _commentReasonChangeTime.value
        } else null
    }

    fun setReasonChangeTime(item: String) {
        _reasonChangeTime.value = item
    }

    /**
     * Only the stop label gets the clock time here; the start label comes from a later setData
     * call.
     */
    fun initStopScreen() {
        clearData()
        _timeStopLabel.value = getCurrentTime()
    }

    fun initStartScreen() {
        clearData()
        _timeStartLabel.value = getCurrentTime()
    }

    /**
     * _screenItem and _reasonChangeTime are not reset, so the reason list and selection from
     * setScreenData survive a screen re-init.
     */
    private fun clearData() {
        _timeStartLabel.value = EMPTY_STRING
        _timeStart.value = EMPTY_STRING
        _timeStopLabel.value = EMPTY_STRING
        _timeStop.value = EMPTY_STRING
        _timeLunch.value = EMPTY_STRING
        _executorRate.value = null
        _commentExecutorRate.value = EMPTY_STRING
        _commentReasonChangeTime.value = EMPTY_STRING
        _timeWorked.value = EMPTY_STRING
        _salaryCalculation.value = EMPTY_STRING
        timeStartError.value = false
        timeStopError.value = false
        rateExecutorError.value = false
        reasonTimeChangeError.value = false
        showReasonChangeTime.value = false
        _workItem.value = WorkItem()
        _errorSnackbarFlow.value = ("" to false)
        clearInputStateData.value = true
    }
}
