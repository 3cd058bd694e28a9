/*
 * Task state recording the id of a started task; equality compares that id.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

data class StartedTaskState(val taskId: Int) : TaskEntity()
