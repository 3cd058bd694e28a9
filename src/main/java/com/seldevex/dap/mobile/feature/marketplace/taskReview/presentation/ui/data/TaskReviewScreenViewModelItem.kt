/*
 * Bundles a screen's title, body text and calendar button label.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.data

data class TaskReviewScreenViewModelItem(
    val title: String = "",
    val text: String = "",
    val calendarButton: String = ""
)
