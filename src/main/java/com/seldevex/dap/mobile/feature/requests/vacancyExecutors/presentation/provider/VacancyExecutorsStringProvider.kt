/*
 * Turns Android string resources and a TaskInviteExecutorResource into the text and UI models
 * shown on the vacancy executors screen. It builds the two-entry segment picker list, the per-type
 * VacancyExecutorScreenItem, the busy and invite sheets, and error and snackbar messages. Results
 * depend on the VacancyExecutorsType passed in and on whether the invite feature flag is on. The
 * injected context and one resource instance, created with the provider, serve every call.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.provider

import android.content.Context
import android.text.TextUtils
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskInviteExecutorResource
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.data.VacancyExecutorScreenItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorInviteState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetState
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import javax.inject.Inject

class VacancyExecutorsStringProvider @Inject constructor(private val context: Context) {
    /**
     * Created directly rather than injected, so each provider owns its own instance.
     */
    private val resource = TaskInviteExecutorResource()
    /**
     * TextUtils.isDigitsOnly checks Character.isDigit per code point, so non-ASCII digits pass and
     * an empty string returns true.
     */
    fun isDigitsOnly(text: String): Boolean = TextUtils.isDigitsOnly(text)

    /**
     * Both segment lists keep the same order, executors entry first and invited entry second; only
     * the boolean differs, and here it is set on the invited entry.
     */
    private fun getInvitedSegments(): List<SegmentItem> {
        val all = context.getString(R.string.vacancyExecutors_executorsSegment)
        val invited = context.getString(R.string.vacancyExecutors_invitedSegment)
        return listOf(
            SegmentItem(all, false),
            SegmentItem(invited, true)
        )
    }

    private fun getAllSegments(): List<SegmentItem> {
        val all = context.getString(R.string.vacancyExecutors_executorsSegment)
        val invited = context.getString(R.string.vacancyExecutors_invitedSegment)
        return listOf(
            SegmentItem(all, true),
            SegmentItem(invited, false)
        )
    }

    /**
     * The when is an expression over the enum, so a new VacancyExecutorsType value will not
     * compile until it gets a branch. Undefined yields no segments at all.
     */
    fun getSegments(status: VacancyExecutorsType): List<SegmentItem> {
        return when (status) {
            VacancyExecutorsType.Invited -> getInvitedSegments()
            VacancyExecutorsType.All -> getAllSegments()
            VacancyExecutorsType.Undefined -> emptyList()
        }
    }

    /**
     * These three errors come from the shared resource object, not from this module's string
     * resources.
     */
    fun getErrorConnection(): String = resource.getTextConnectionExecutors()

    fun getErrorTaskTaken(): String = resource.getTextTaskTakenExecutors()

    fun getErrorBlocked(): String = resource.getTextBlockedExecutors()

    fun copy(): String = context.getString(R.string.vacancyExecutors_textCopy)

    fun errorInvite(): String = context.getString(R.string.vacancyExecutors_textBusyError)

    fun lazyInvite(): String = context.getString(R.string.vacancyExecutors_textInviteLazy)

    /**
     * inviteText is filled only when the invite feature is on; for example, getItem(All, false)
     * gets textInvite "". Search, invite, repeat, busy and delete strings are the same in both
     * branches. Only the empty-state button, text and image depend on the type.
     */
    fun getItem(type: VacancyExecutorsType, isInviteFeature: Boolean): VacancyExecutorScreenItem {
        val inviteText = if (isInviteFeature) {
            context.getString(R.string.vacancyExecutors_textInvite)
        } else ""

        return when (type) {
            // The Invited branch uses the invited-specific empty-state strings and is the only one
            // that sets imageInviteEmpty.
            VacancyExecutorsType.Invited -> {
                val search = context.getString(R.string.vacancyExecutors_searchHint)
                val searchEmptyButton = context.getString(R.string.vacancyExecutors_buttonInviteSearch)
                val searchEmptyText = context.getString(R.string.vacancyExecutors_textInviteSearch)
                val emptyButton = context.getString(R.string.vacancyExecutors_buttonInvitedEmpty)
                val emptyText = context.getString(R.string.vacancyExecutors_textInvitedEmpty)
                val invite = context.getString(R.string.vacancyExecutors_buttonInvite)
                val inviteRepeat = context.getString(R.string.vacancyExecutors_buttonInviteRepeat)
                val inviteBusy = context.getString(R.string.vacancyExecutors_buttonBusy)
                val delete = context.getString(R.string.vacancyExecutors_buttonDelete)
                VacancyExecutorScreenItem(
                    hintSearch = search,
                    buttonInviteSearch = searchEmptyButton,
                    textInviteSearch = searchEmptyText,
                    textInviteEmpty = emptyText,
                    buttonInviteEmpty = emptyButton,
                    imageInviteEmpty = R.drawable.bxs_empty_invited,
                    buttonInvite = invite,
                    buttonInviteRepeat = inviteRepeat,
                    buttonInviteBusy = inviteBusy,
                    buttonInviteDelete = delete,
                    textInvite = inviteText
                )
            }

            // All and any other type use the general item with the default empty image
            else -> {
                // Here imageInviteEmpty is not passed, so the VacancyExecutorScreenItem
                // constructor default applies; Undefined also lands here.
                val search = context.getString(R.string.vacancyExecutors_searchHint)
                val searchEmptyButton = context.getString(R.string.vacancyExecutors_buttonInviteSearch)
                val searchEmptyText = context.getString(R.string.vacancyExecutors_textInviteSearch)
                val emptyButton = context.getString(R.string.vacancyExecutors_buttonInviteEmpty)
                val emptyText = context.getString(R.string.vacancyExecutors_textInviteEmpty)
                val invite = context.getString(R.string.vacancyExecutors_buttonInvite)
                val inviteRepeat = context.getString(R.string.vacancyExecutors_buttonInviteRepeat)
                val inviteBusy = context.getString(R.string.vacancyExecutors_buttonBusy)
                val delete = context.getString(R.string.vacancyExecutors_buttonDelete)
                VacancyExecutorScreenItem(
                    hintSearch = search,
                    buttonInviteSearch = searchEmptyButton,
                    textInviteSearch = searchEmptyText,
                    textInviteEmpty = emptyText,
                    buttonInviteEmpty = emptyButton,
                    buttonInvite = invite,
                    buttonInviteRepeat = inviteRepeat,
                    buttonInviteBusy = inviteBusy,
                    buttonInviteDelete = delete,
                    textInvite = inviteText
                )
            }
        }
    }

    /**
     * Builds a one-button sheet tagged SheetType.Busy with a bundled drawable rather than a remote
     * image.
     */
    fun busy(): SheetItem {
        val title = context.getString(R.string.vacancyExecutors_busyTitle)
        val text = context.getString(R.string.vacancyExecutors_busyText)
        val button = context.getString(R.string.vacancyExecutors_busyButton)
        return SheetItem(
            title = title,
            text = text,
            buttonMain = button,
            localImage = R.drawable.bxs_busy,
            type = SheetType.Busy
        )
    }

    /**
     * Both numbers are passed as strings, so the format resource must use string placeholders; a
     * %d placeholder would throw when given a String. For example, count 3 and maxCount 10 are
     * formatted with "3" and "10".
     */
    fun countInvites(
        count: Int,
        maxCount: Int
    ): String {
        return context.getString(
            R.string.fragment_new_vacancy_request_invites_count,
            count.toString(),
            maxCount.toString()
        )
    }

    /**
     * With the feature off, the resource's base item is returned unchanged and stateInvite is
     * ignored. With it on, a copy gets the V2 title, starts in the Phone state and carries the
     * given invite state.
     */
    fun inviteSheetItem(
        isInviteFeature: Boolean,
        stateInvite: ExecutorInviteState
    ): InviteSheetItem {
        return if (isInviteFeature) {
            resource.getItem().copy(
                title = resource.getTitleV2(),
                state = InviteSheetState.Phone,
                stateInvite = stateInvite
            )
        } else {
            resource.getItem()
        }
    }

    /**
     * The success message and the repeat-success message below both come from the shared resource
     * object, not from string resources.
     */
    fun getSuccessMessage(): String = resource.getSnackbarSuccess()

    fun getSuccessRepeatMessage(): String = resource.getSnackbarSuccessRepeat()
}
