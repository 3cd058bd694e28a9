/*
 * Starts the shift for activityWorkFlowId through the interactor and maps the result to view-state
 * emissions. Success shows a toast and reloads the activity, while each failure hides the loader
 * and then shows an error, a far-outlet sheet or nothing.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkStartAnswerError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkStartError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkStartLoadError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkStartSuccess

/** Начало смены. */
suspend fun TasksCardViewModel.confirmShiftStartWork() {
    when (val state = interactor.startWork(activityWorkFlowId = activityWorkFlowId)) {
        WorkStartSuccess -> {
            // Unlike the other branches, success emits no HideLoader before loadActivity is
            // called.
            viewModelState.value = ShowStartedWorkToast
            loadActivity()
        }
        is WorkStartError -> {
            viewModelState.value = HideLoader
            viewModelState.value = ShowError(message = state.message)
        }
        is WorkStartAnswerError -> {
            viewModelState.value = HideLoader
            // Only a message exactly equal to the provider's wrong-distance text selects the
            // far-outlet sheet; any other message shows an error whose action goes back.
            viewModelState.value = if (state.message == stringProvider.startWorkServerWrongDistance()) {
                ShowForFarOutletSheet(item = stringProvider.getFarForOutletSheetItem())
            } else {
                ShowError(message = state.message, action = {
                    goBack()
                })
            }
            // Only this branch follows its shown state with ClearState.
            viewModelState.value = ClearState
        }
        WorkStartLoadError -> {
            viewModelState.value = HideLoader
        }
    }
}
