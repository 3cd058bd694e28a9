/*
 * Lists the four events the task review ViewModel posts: loader shown and hidden, task data to
 * render, and an error message.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewItem

sealed class TaskReviewViewModelState {
    data class ShowError(val message: String): TaskReviewViewModelState()
    data class SetupData(val item: TaskReviewItem): TaskReviewViewModelState()
    data object ShowLoader: TaskReviewViewModelState()
    data object HideLoader: TaskReviewViewModelState()
}
