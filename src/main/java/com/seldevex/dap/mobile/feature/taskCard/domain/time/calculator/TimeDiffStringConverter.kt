/*
 * Turns durations, start times and WorkItem data into the localized strings and info items the
 * task card shows, taking its texts from the injected Context's resources. The duration helpers
 * choose plural forms by their counts. The WorkItem builders combine fixed resource texts with the
 * item's worked hours and executor pay. The count-item builders also derive flags from the item's
 * vacancy and pass each flag to takeValue together with the string it governs. No state is kept
 * between calls beyond the Context, so the methods can be called in any order.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.calculator

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.extentions.format
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCompletedInfoItem
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.helpers.extensions.getQuantityString
import com.seldevex.dap.mobile.helpers.extensions.takeValue
import com.seldevex.dap.mobile.uikit.utils.date.formatHours
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState
import java.time.ZonedDateTime
import javax.inject.Inject

class TimeDiffStringConverter @Inject constructor(private val context: Context) {
    /**
     * The count is passed twice, once to pick the plural form and once as the format argument, so
     * 3 selects the form for 3 and also prints 3.
     */
    fun getFormatDays(days: Int) = context.getQuantityString(
        R.plurals.zone_date_time_extensions_format_days,
        days,
        days
    )

    /**
     * Joins the hour and minute plurals with one space, each chosen by its own count. For 2 hours
     * 5 minutes the result is the hour text for 2, a space, then the minute text for 5. A zero
     * part is still included rather than dropped.
     */
    fun getFormatHoursMinutes(hours: Int, min: Int): String {
        val hoursString =
            context.getQuantityString(R.plurals.zone_date_time_extensions_format_hours,
                hours,
                hours)
        val minString =
            context.getQuantityString(R.plurals.zone_date_time_extensions_format_minutes,
                min,
                min)
        return "$hoursString $minString"
    }

    fun getFormatMinutes(min: Int) = context.getQuantityString(
        R.plurals.zone_date_time_extensions_format_minutes,
        min,
        min
    )

    /**
     * Same scheme as getFormatHoursMinutes one unit down: the minute plural, a space, then the
     * second plural, each picked by its own count.
     */
    fun getFormatMinutesSeconds(min: Int, sec: Int): String {
        val minString =
            context.getQuantityString(R.plurals.zone_date_time_extensions_format_minutes,
                min,
                min)
        val secString =
            context.getQuantityString(R.plurals.zone_date_time_extensions_format_seconds,
                sec,
                sec)
        return "$minString $secString"
    }

    fun getFormatLessMinute() =
        context.getString(R.string.zone_date_time_extensions_time_less_sec_description)

    /**
     * A null start time yields an empty string rather than null through orEmpty. Otherwise the
     * time is formatted with the pattern stored in resources.
     */
    fun getFormatStartTime(startTime: ZonedDateTime?) = startTime?.let {
        it.formatWithLocalTime(
            context.resources.getString(R.string.my_job_fragment_pause_or_finish_start_time_format)
        )
    }.orEmpty()

    /**
     * Builds the finished-task card from fixed texts plus two computed values. Worked hours are
     * formatted through TimeState.Hours, and the executor amount is inserted into the money
     * template, where a null amount is formatted as 0.0. Arguments go to TimeCompletedInfoItem by
     * position, so their order must match its constructor.
     */
    fun getCancelledItem(workItem: WorkItem): TimeCompletedInfoItem {
        val badge = context.getString(R.string.task_finish_badge_text)
        val time = context.getString(R.string.task_finish_time_text)
        val sum = context.getString(R.string.task_finish_sum_text)
        val confirmTitle = context.getString(R.string.task_finish_confirm_title)
        val confirmText = context.getString(R.string.task_finish_confirm_text)
        val withdrawTitle = context.getString(R.string.task_finish_withdraw_title)
        val withdrawText = context.getString(R.string.task_finish_withdraw_text)
        return TimeCompletedInfoItem(
            badge,
            TimeState.Hours.formatHours(context, workItem.hoursWorked),
            time,
            context.getString(R.string.fragment_work_details_money, (workItem.calculateForExecutor ?: 0.0).format()),
            sum,
            confirmTitle,
            confirmText,
            withdrawTitle,
            withdrawText
        )
    }

    fun getCancelledCountItem(workItem: WorkItem): TimeCountInfoItem {
        val timeValue = TimeState.Hours.formatHours(context, workItem.hoursWorked)
        val moneyValue = context.getString(R.string.fragment_work_details_money, (workItem.calculateForExecutor ?: 0.0).format())
        val countText = context.getString(R.string.task_finish_count_text)
        val countValue = context.getString(R.string.task_finish_count_value)
        val infoTitle = context.getString(R.string.task_finish_count_infoTitle)
        val infoText = context.getString(R.string.task_finish_count_infoText)
        val buttonCoefficient = context.getString(R.string.task_finish_count_coefficientButton)
        val buttonCalculator = context.getString(R.string.task_finish_count_calculatorButton)
        val time = context.getString(R.string.task_finish_time_text)
        val sum = context.getString(R.string.task_finish_sum_text)
        // Time fields are enabled only when the vacancy has a nonzero salary, and a missing
        // vacancy or salary counts as 0. For salary 500 the flag is true; for null it is false.
        val timeDescEnabled = (workItem.vacancy?.salary ?: 0) != 0
        // Only an exact 0.0 turns the money fields off. A null amount is not equal to 0.0, so it
        // leaves them on while the displayed value falls back to 0.0.
        val moneyDescEnabled = workItem.calculateForExecutor != 0.0
        // Both button flags depend only on the vacancy's coefficient list and calculator URL, and
        // a null vacancy makes both false.
        val coefficientEnabled = !workItem.vacancy?.increasingCoefficients.isNullOrEmpty()
        val calculatorEnabled = !workItem.vacancy?.salaryCalculatorUrl.isNullOrEmpty()

        // Count, count text and info text are always passed with true, while countInfoTitle is
        // passed as the raw string without takeValue.
        return TimeCountInfoItem(
            textInfo = context.getString(R.string.task_finish_badge_text),
            time = timeValue.takeValue(timeDescEnabled),
            timeText = time.takeValue(timeDescEnabled),
            sum = moneyValue.takeValue(moneyDescEnabled),
            sumText = sum.takeValue(moneyDescEnabled),
            count = countValue.takeValue(true),
            countText = countText.takeValue(true),
            countInfoTitle = infoTitle,
            countInfoText = infoText.takeValue(true),
            countInfoCoefficient = buttonCoefficient.takeValue(coefficientEnabled),
            countInfoCalculator = buttonCalculator.takeValue(calculatorEnabled)
        )
    }

    /**
     * Fills only the info title and the two buttons for a task not yet finished, leaving the other
     * fields to the constructor's defaults. The button flags use the same vacancy checks as
     * getCancelledCountItem.
     */
    fun getActiveCountItem(workItem: WorkItem): TimeCountInfoItem {
        val infoText = context.getString(R.string.fragment_offer_card_type_job_info)
        val buttonCoefficient = context.getString(R.string.task_finish_count_coefficientButton)
        val buttonCalculator = context.getString(R.string.task_finish_count_calculatorButton)
        val coefficientEnabled = !workItem.vacancy?.increasingCoefficients.isNullOrEmpty()
        val calculatorEnabled = !workItem.vacancy?.salaryCalculatorUrl.isNullOrEmpty()
        return TimeCountInfoItem(
            countInfoTitle = infoText.takeValue(true),
            countInfoCoefficient = buttonCoefficient.takeValue(coefficientEnabled),
            countInfoCalculator = buttonCalculator.takeValue(calculatorEnabled)
        )
    }

    fun get4hoursButton() = context.getString(R.string.await_start_cant_reject_button_description)

    /**
     * The start value is converted to text and substituted into the arbitration message template.
     */
    fun get15minutesButton(timeStart: Int) =
        context.getString(R.string.await_start_cant_reject_button_description_arbitration,
            timeStart.toString())
}
