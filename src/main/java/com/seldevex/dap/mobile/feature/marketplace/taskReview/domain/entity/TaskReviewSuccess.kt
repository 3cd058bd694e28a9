/*
 * Successful task-review state that holds only the loaded TaskReviewItem.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity

import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewItem

data class TaskReviewSuccess(val item: TaskReviewItem) : TaskReviewState()
