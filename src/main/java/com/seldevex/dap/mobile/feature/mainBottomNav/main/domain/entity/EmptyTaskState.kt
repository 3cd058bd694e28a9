/*
 * Singleton task state for the no-task case, carrying no payload.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

data object EmptyTaskState : TaskEntity()
