/*
 * Ends the shift for the view model's activityWorkFlowId through the interactor and turns the
 * result into view-state updates or navigation. Every branch first emits HideLoader, so the loader
 * is dismissed before an error, a server-error screen or the done screen appears.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkEndError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkEndLoadError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkEndServerError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkEndSuccess

/** Окончание смены. */
suspend fun TasksCardViewModel.confirmShiftEndWork() {
    val state = interactor.endWork(activityWorkFlowId = activityWorkFlowId)
    when (state) {
        is WorkEndError -> {
            viewModelState.value = HideLoader
            // Emitted after HideLoader so the error is the latest state the UI sees.
            viewModelState.value = ShowError(message = state.message)
        }
        // A load failure only hides the loader, with no message or navigation.
        WorkEndLoadError -> {
            viewModelState.value = HideLoader
        }
        WorkEndServerError -> {
            viewModelState.value = HideLoader
            goToServerError()
        }
        WorkEndSuccess -> {
            viewModelState.value = HideLoader
            navigateWorkDone()
        }
    }
}
