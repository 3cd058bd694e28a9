/*
 * Defines the closed set of updates a vacancy-executors view model can publish, each subclass
 * carrying only the data for one kind of change: screen and segment setup, sheet content, list
 * contents, loader visibility, one user's state, counts or messages. Because the class is sealed,
 * a `when` over it can be exhaustive without an else branch.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsState
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.data.VacancyExecutorScreenItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class VacancyExecutorsViewModelState {
    data class SetupScreenItem(
        val item: VacancyExecutorScreenItem,
        val items: List<SegmentItem>,
    ) : VacancyExecutorsViewModelState()

    data class SetupSheet(
        val item: SheetItem,
    ) : VacancyExecutorsViewModelState()

    data class SetupState(
        val state: VacancyExecutorsState,
    ) : VacancyExecutorsViewModelState()

    data class SetupList(
        val data: List<ExecutorItem>,
    ) : VacancyExecutorsViewModelState()

    /**
     * Has the same payload type as SetupList, so only the subclass itself tells a receiver which
     * case applies.
     */
    data class SetupListCompleted(
        val data: List<ExecutorItem>,
    ) : VacancyExecutorsViewModelState()

    data class SetupBottomLoad(
        val show: Boolean,
    ) : VacancyExecutorsViewModelState()

    /**
     * Carries both the phone and the numeric id alongside the new ExecutorState.
     */
    data class SetupUser(
        val phone: String,
        val id: Int,
        val state: ExecutorState,
    ) : VacancyExecutorsViewModelState()

    data class SetupError(
        val message: String,
    ) : VacancyExecutorsViewModelState()

    data class SetupInvitesCount(
        val text: String,
    ) : VacancyExecutorsViewModelState()

    data class SetupSuccess(
        val message: String,
    ) : VacancyExecutorsViewModelState()

    data class InviteSuccessState(
        val message: String,
    ) : VacancyExecutorsViewModelState()

    data class InviteErrorState(
        val error: String,
    ) : VacancyExecutorsViewModelState()

    /**
     * Carries no data, so one shared instance serves every use.
     */
    data object ClearState : VacancyExecutorsViewModelState()
}
