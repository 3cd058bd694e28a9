/*
 * Every state TaskInfoViewModel can publish: a loading flag, a close request, an error message, a
 * comment sheet item, and ClearState, which follows each event to reset the held value.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem

sealed class TaskInfoViewModelState {

    data object ClearState : TaskInfoViewModelState()

    data class SetupLoading(val loading: Boolean) : TaskInfoViewModelState()

    data object SetupClose : TaskInfoViewModelState()

    data class ShowSnackbarError(val message: String): TaskInfoViewModelState()

    data class ShowCommentSheet(val item: SheetCommentItem): TaskInfoViewModelState()
}
