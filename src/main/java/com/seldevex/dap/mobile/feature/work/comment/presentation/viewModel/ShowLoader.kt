/*
 * Single stateless value telling the screen to show its loading indicator.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel

data object ShowLoader : CompletedWorkCommentViewModelState()
