/*
 * Lists the two kinds a task-review block can be.
 */
package com.seldevex.dap.mobile.uikit.screens.taskReview.data

enum class TaskReviewBlockType {
    SelfEmployment,
    Withdraw
}
