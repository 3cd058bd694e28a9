/*
 * Carries the confirmation text and the callback for the dialog to run.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel

data class ShowAcceptDialog(
    val message: String,
    val action: () -> Unit
) : CompletedWorkCommentViewModelState()
