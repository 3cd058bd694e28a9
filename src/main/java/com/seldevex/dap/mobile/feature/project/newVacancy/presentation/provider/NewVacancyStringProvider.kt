/*
 * Builds the user-facing text and bottom-sheet descriptions for the new-vacancy screen from
 * string, plural and drawable resources through the injected Context. The error and comment
 * methods return plain strings, some filled with a formatted TimeInNumbers or a count.
 * invitesChanged and compensationItem return SheetItem objects tagged with a SheetType, and for
 * invites a Bundle of arguments is attached as well. Nothing is cached, so every call reads the
 * resources again.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.provider

import android.content.Context

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskPageModWindowPayResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectDateStatus
import com.seldevex.dap.mobile.helpers.extensions.getQuantityString
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState

import java.time.ZonedDateTime
import javax.inject.Inject

class NewVacancyStringProvider @Inject constructor(private val context: Context) {

    /**
     * Picks the editing message in change mode and the start-time message otherwise, then fills
     * the chosen string's placeholder with startTimeDiff as rendered by formatTimeInNumbers;
     * deniedDatesError and deniedStartDateError produce the same two texts one at a time.
     */
    fun timeError(changeMode: Boolean, startTimeDiff: TimeInNumbers) =
        (if (changeMode)
            context.getString(R.string.new_vacancy_request_presenter_time_editing_is_denied)
        else
            context.getString(R.string.new_vacancy_request_presenter_start_time_is_denied))
            .format(startTimeDiff.formatTimeInNumbers())

    fun timeEndError() =
        context.getString(R.string.new_vacancy_request_presenter_end_must_be_before_stat)

    fun invitesError() = context.getString(R.string.new_vacancy_request_invites_denied)

    /**
     * The count is passed twice, once to choose the plural form and once as its format argument,
     * and the resulting phrase is then inserted into the outer invites-allowed string.
     */
    fun invitesAllowedError(count: Int): String {
        val invitesCount = context.getQuantityString(R.plurals.new_vacancy_request_invites_allowed_count, count, count)
        return context.getString(R.string.new_vacancy_request_invites_allowed, invitesCount)
    }

    /**
     * The date status is stored as its enum name, so a receiver must rebuild it with valueOf. The
     * ZonedDateTime is stored as a Serializable value, and both are read back under the private
     * keys declared below.
     */
    fun invitesChanged(dateStatus: ProjectDateStatus, dateTime: ZonedDateTime) = SheetItem(
        title = context.getString(R.string.new_vacancy_request_invites_changed_title),
        text = context.getString(R.string.new_vacancy_request_invites_changed_text),
        buttonMain = context.getString(R.string.new_vacancy_request_invites_changed_buttonChange),
        buttonAdditional = context.getString(R.string.new_vacancy_request_invites_changed_buttonCancel),
        localImage = R.drawable.bxs_settings,
        type = SheetType.InvitesChanged,
        arguments = bundleOf(
            KEY_VACANCY_DATE_STATE to dateStatus.name,
            KEY_DATE to dateTime
        )
    )

    /**
     * Both numbers are turned into strings before formatting, so the resource's placeholders
     * receive text rather than integers.
     */
    fun countInvites(count: Int, maxCount: Int) =
        context.getString(R.string.fragment_new_vacancy_request_invites_count, count.toString(), maxCount.toString())

    /**
     * Calls Resources.getQuantityString directly; threshold both selects the plural form and fills
     * its placeholder, the same way as in shiftLengthError.
     */
    fun countIncreaseForbidden(threshold: Int) =
        context.resources.getQuantityString(R.plurals.new_vacancy_request_presenter_executors_increase_forbidden, threshold, threshold)

    fun commentFormat(start: ZonedDateTime, end: ZonedDateTime) =
        formatDate(DateState.TimeCount, context, start, end)

    fun commentTime(format: String) =
        context.getString(R.string.new_vacancy_request_presenter_time_comment, format)

    fun commentTimeFull(format: String) =
        context.getString(R.string.new_vacancy_request_presenter_time_comment_full, format)

    fun invalidDateError() =
        context.getString(R.string.new_vacancy_request_presenter_invalid_shift_data)

    fun invalidSameDatesError() =
        context.getString(R.string.new_vacancy_request_presenter_invalid_shift_data_start_same_end)

    fun deniedDatesError(startTimeDiff: TimeInNumbers) =
        context.getString(R.string.new_vacancy_request_presenter_time_editing_is_denied)
            .format(startTimeDiff.formatTimeInNumbers())

    fun deniedStartDateError(startTimeDiff: TimeInNumbers) =
        context.getString(R.string.new_vacancy_request_presenter_start_time_is_denied)
            .format(startTimeDiff.formatTimeInNumbers())

    fun shiftLengthError(threshold: Int) = context.resources.getQuantityString(
        R.plurals.new_vacancy_request_presenter_minimal_shift_length,
        threshold,
        threshold
    )

    /**
     * A new TaskPageModWindowPayResource supplies the title, compensation text, button and image,
     * and the local drawable is set alongside them; unlike invitesChanged, no arguments Bundle is
     * attached.
     */
    fun compensationItem(compensation: Int) = TaskPageModWindowPayResource().let {
        SheetItem(
            title = it.getTitle(),
            text = it.text(compensation),
            buttonMain = it.getButton(),
            image = it.getImage(),
            localImage = R.drawable.ic_payment_compensation,
            type = SheetType.Compensation
        )
    }

    /**
     * These literal keys are private, so any code that reads the invitesChanged arguments must use
     * the same strings.
     */
    companion object {
        private const val KEY_VACANCY_DATE_STATE = "vacancyDateState"
        private const val KEY_DATE = "date"
    }
}
