/*
 * Sealed root for task-review results, which TaskReviewSuccess and TaskReviewError extend.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity

sealed class TaskReviewState
