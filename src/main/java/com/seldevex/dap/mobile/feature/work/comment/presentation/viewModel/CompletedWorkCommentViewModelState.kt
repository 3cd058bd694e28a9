/*
 * Common root of every state the comment view model publishes to its screen.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel

sealed class CompletedWorkCommentViewModelState
