/*
 * Singleton task state with no data, unlike StartedTaskState, which keeps the task id.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

data object StartedTaskSheetState : TaskEntity()
