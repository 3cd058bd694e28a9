package com.seldevex.dap.mobile.uikit.block

/**
 * The filter header of the task list: its title and whether a filter is on (the red dot).
 */
data class TaskItem(
    val title: String = "",
    val hasBadge: Boolean = false,
)
