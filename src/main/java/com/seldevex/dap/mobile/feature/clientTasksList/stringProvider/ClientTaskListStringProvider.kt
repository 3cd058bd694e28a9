/*
 * Builds the user-facing texts for the client task list from Android string resources held by the
 * injected context. It produces a deeplink error message and two kinds of empty-list stub. The
 * default stub carries only an info line. The active stub also formats a past task's time range
 * and duration, its executor count and a fast-repeat button.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.feature.clientTasksList.data.TaskEmptyStubItem
import com.seldevex.dap.mobile.helpers.extensions.getQuantityString
import com.seldevex.dap.mobile.helpers.extensions.timeDiffHoursInt

import java.time.Duration
import javax.inject.Inject

class ClientTaskListStringProvider @Inject constructor(private val context: Context) {

    fun getDeeplinkLoadProjectError(): String =
        context.getString(R.string.client_tasks_list_sting_provider_deeplink_error_load_project)

    /**
     * The active list reuses the fast-repeat info text, and the completed list gets its own empty
     * message.
     */
    fun getTaskEmptyStubDefault(isActive: Boolean): TaskEmptyStubItem {
        val info = context.getString(
            if (isActive) {
                R.string.fast_repeat_last_task_info
            } else {
                R.string.fragment_client_tasks_list_completed_shifts_empty
            }
        )
        return TaskEmptyStubItem(info)
    }

    fun getTaskActiveEmptyStub(item: GroupedVacancyRequestItem): TaskEmptyStubItem {
        val vacancy = item.vacancy
        // start and end become null when the vacancy or the matching time is missing.
        val start = vacancy?.startTime?.formatWithLocalTime(context.getString(R.string.time_format))
        val end = vacancy?.endTime?.formatWithLocalTime(context.getString(R.string.time_format))
        // Falls back to zero hours when there is no vacancy or start time, so the plural string
        // still gets a number.
        val hours = vacancy?.startTime?.timeDiffHoursInt(vacancy.endTime) ?: 0
        var durationString = context.getQuantityString(R.plurals.time_in_numbers_hours, hours, hours)

        // Minutes left over beyond the whole hours
        val minutes = if (vacancy?.startTime != null && vacancy.endTime != null) {
            // Example: 09:00 to 17:30 is 510 minutes, and 510 % 60 = 30, so 30 minutes are added
            // after the hour count.
            Duration.between(vacancy.startTime, vacancy.endTime).toMinutes() % 60
        } else 0L
        // On a whole-hour span the remainder is 0, and if end is before start it is negative. In
        // both cases nothing is appended.
        if (minutes > 0) {
            durationString += " " + context.getString(
                R.string.date_format_minutes_short_format,
                minutes.toString()
            )
        }

        // Fills the time template with the start, the end and the combined hours-and-minutes text.
        val taskTime = context.getString(R.string.fast_repeat_last_task_time, start, end, durationString)
        val taskExperience = context.getString(R.string.fast_repeat_last_task_info)
        val taskLabel = context.getString(R.string.fast_repeat_last_task_label)
        val taskEmployees = vacancy?.executorsCount.toString()
        val buttonLabel = context.getString(R.string.fast_repeat_last_task_button)

        // Unlike the default stub, this one fills every field and turns on the fast-repeat action.
        return TaskEmptyStubItem(
            emptyInfo = taskExperience,
            timeField = taskTime,
            executorsCount = taskEmployees,
            lastTaskLabel = taskLabel,
            buttonText = buttonLabel,
            showFastRepeat = true
        )
    }
}
