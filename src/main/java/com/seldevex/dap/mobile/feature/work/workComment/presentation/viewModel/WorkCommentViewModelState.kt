/*
 * The sealed base of every state that the comment view model sends to its observers.
 */
package com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel

sealed class WorkCommentViewModelState
