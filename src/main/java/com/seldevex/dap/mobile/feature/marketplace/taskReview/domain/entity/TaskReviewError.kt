/*
 * Failed task-review state that keeps the TaskReviewItem together with a message describing the
 * failure.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity

import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewItem

data class TaskReviewError(
    val item: TaskReviewItem,
    val message: String,
) : TaskReviewState()
