/*
 * A screen state that holds the dialog's message and the action to run when the dialog is
 * accepted.
 */
package com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel

data class ShowAcceptedDialog(
    val message: String,
    val action: () -> Unit
) : WorkCommentViewModelState()
