/*
 * A state with no data, sent before each request starts.
 */
package com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel

data object ShowLoader : WorkCommentViewModelState()
