/*
 * Lists the states the protest comment view model emits: loading toggles, an error message, a
 * close signal and a reset.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel

sealed class TaskInfoCommentViewModelState {

    data class SetupLoading(val loading: Boolean) : TaskInfoCommentViewModelState()

    data object ClearState : TaskInfoCommentViewModelState()

    data object SetupClose : TaskInfoCommentViewModelState()

    data class ShowError(val message: String) : TaskInfoCommentViewModelState()

}
