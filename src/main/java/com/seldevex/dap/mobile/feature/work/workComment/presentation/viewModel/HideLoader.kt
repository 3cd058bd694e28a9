package com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel

/**
 * Hides the loading indicator.
 */
data object HideLoader : WorkCommentViewModelState()
