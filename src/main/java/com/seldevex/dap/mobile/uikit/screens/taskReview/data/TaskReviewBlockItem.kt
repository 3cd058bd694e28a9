/*
 * Holds one review block's title and text plus its kind, which defaults to SelfEmployment.
 */
package com.seldevex.dap.mobile.uikit.screens.taskReview.data

data class TaskReviewBlockItem(
    val title: String = "",
    val text: String = "",
    val type: TaskReviewBlockType = TaskReviewBlockType.SelfEmployment
)
