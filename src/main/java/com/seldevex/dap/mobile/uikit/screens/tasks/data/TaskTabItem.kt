/*
 * Holds one tab's title, status, empty-state text, images and button label.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.data

/**
 * The private id still counts in the generated equals, hashCode, copy and toString.
 */
data class TaskTabItem (
    private val id: Int = 0,
    val title: String = "",
    val status: TaskStatus = TaskStatus.Active,
    val emptyText: String = "",
    val emptyImage: Int? = null,
    val errorImage: Int? = null,
    val isVector: Boolean = true,
    val button: String = ""
)
