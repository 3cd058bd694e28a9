/*
 * Singleton TasksState case with no data, distinct from TasksErrorState by identity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

data object TasksErrorLoadState : TasksState()
