/*
 * Describes one task under review. Its text fields default to blank, its blocks list defaults to
 * empty, and startTime and endTime stay null unless given.
 */
package com.seldevex.dap.mobile.uikit.screens.taskReview.data

data class TaskReviewItem(
    val position: String = "",
    val date: String = "",
    val time: String = "",
    val blocks: List<TaskReviewBlockItem> = emptyList(),
    val startTime: Long? = null,
    val endTime: Long? = null,
    val title: String = "",
    val description: String = "",
    val place: String = ""
)
