package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

/**
 * The tasks could not be loaded; message is the server text.
 */
data class TasksError(val message: String) : TasksEntity()
