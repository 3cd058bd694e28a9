package com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel

/**
 * Hides the loading indicator.
 */
data object HideLoader : CompletedWorkCommentViewModelState()
