/*
 * Turns Android string resources into ready-made screen text for the QR start/stop task flow. It
 * also turns a clock time typed by the user into an ISO-8601 timestamp with a zone offset.
 * getStartStopScreenItem fills one StartStopTaskViewModelItem with every label and the list of
 * reasons for changing the time. The two success-sheet methods share one private builder.
 * isNeedAddNextDay and convertTimeToISO both remove colons from the input and parse it with the
 * same pattern from resources.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.provider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.data.StartStopTaskViewModelItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

/**
 * Only the Context is held, and strings are read on every call, so each result follows that
 * Context's current language and configuration.
 */
class StartStopStringProvider @Inject constructor(
    private val context: Context
) {

    fun getStartStopScreenItem(): StartStopTaskViewModelItem {
        return StartStopTaskViewModelItem(
            titleStart = context.getString(R.string.start_task_title),
            titleStop = context.getString(R.string.stop_task_title),
            taskLabel = context.getString(R.string.task_label),
            dateLabel = context.getString(R.string.date_label),
            durationLabel = context.getString(R.string.duration_label),
            addressLabel = context.getString(R.string.address_label),
            workedTimeLabel = context.getString(R.string.stop_task_worked_time),
            paymentLabel = context.getString(R.string.stop_task_to_payment),
            timeStartLabel = context.getString(R.string.start_task_time_label),
            lunchTimeLabel = context.getString(R.string.lunch_task_time_label),
            timeStopLabel = context.getString(R.string.stop_task_time_label),
            rateExecutorLabel = context.getString(R.string.stop_task_rate_executor),
            commentExecutorHint = context.getString(R.string.stop_task_executor_comment_hint),
            startButtonText = context.getString(R.string.start_task_button_label),
            stopButtonText = context.getString(R.string.stop_task_accept_hours),
            reasonLabel = context.getString(R.string.stop_reason_change_time_label),
            reasonTimeChangeItems = getReasonList(),
            reasonCommentError = context.getString(R.string.stop_reason_change_time_error),
        )
    }

    /**
     * Returns null instead of throwing when the time or the pattern resource cannot be parsed, and
     * the exception is logged.
     */
    fun convertTimeToISO(workItem: WorkItem, timeString: String, isNeedNextDay: Boolean = false): String? {
        // Colons are stripped, so "09:30" becomes "0930" before it is parsed.
        val timeFormat = timeString.replace(":", "")
        return try {
            val format = DateTimeFormatter.ofPattern(context.getString(R.string.time_format_HHmm))
            val localTime = LocalTime.parse(timeFormat, format)
            // The date comes from the vacancy's start time; when the vacancy or its start time is
            // missing, today's device date is used.
            val localDate = workItem.vacancy?.startTime?.toLocalDate() ?: LocalDate.now()

            // With isNeedNextDay set, an entered 01:00 on a vacancy dated day D is sent as 01:00
            // on day D+1.
            val dateTime = if (isNeedNextDay) {
                localDate.plusDays(1)
            } else {
                localDate
            }

            // The local date and time are read in the device's default zone and printed with that
            // zone's offset, with seconds shown as :00.
            ZonedDateTime
                .of(LocalDateTime.of(dateTime, localTime), ZoneId.systemDefault())
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Returns true only when the work start time is strictly later than the entered time. For
     * example, start 22:00 and entered 06:00 gives true, and equal times give false.
     */
    fun isNeedAddNextDay(workItem: WorkItem, timeString: String): Boolean {
        val timeFormat = timeString.replace(":", "")
        val enteredTime = try {
            val format = DateTimeFormatter.ofPattern(context.getString(R.string.time_format_HHmm))
            LocalTime.parse(timeFormat, format)
        } catch (e: Exception) {
            Timber.e(e)
            // Input that cannot be parsed never asks for a next day.
            return false
        }

        // Only the time of day is compared, and it comes from startTimeWork, while
        // convertTimeToISO takes its date from vacancy.startTime. A null start time gives false.
        val workItemTime = workItem.startTimeWork?.toLocalTime()
        return workItemTime?.isAfter(enteredTime) == true
    }

    fun getStartSuccessSheetItem(): SheetItem {
        return getSuccessSheetItem(isStartFlow = true)
    }

    fun getStopSuccessSheetItem(): SheetItem {
        return getSuccessSheetItem(isStartFlow = false)
    }

    /**
     * The "other" reason is always the last entry.
     */
    private fun getReasonList(): List<String> {
        return listOf(
            context.getString(R.string.stop_reason_change_time_lunch),
            context.getString(R.string.stop_reason_change_time_late_task),
            context.getString(R.string.stop_reason_change_time_leave_early),
            context.getString(R.string.stop_reason_change_time_other),
        )
    }

    /**
     * The start and stop sheets differ only in their title; both use the same scan-next-QR and
     * cancel buttons.
     */
    private fun getSuccessSheetItem(isStartFlow: Boolean): SheetItem {
        val titleRes = if (isStartFlow) R.string.start_task_accept else R.string.stop_task_hours_accepted
        return SheetItem(
            title = context.getString(titleRes),
            buttonMain = context.getString(R.string.start_stop_task_scan_next_qr_button_label),
            buttonAdditional = context.getString(R.string.start_stop_task_button_cancel),
        )
    }

}
