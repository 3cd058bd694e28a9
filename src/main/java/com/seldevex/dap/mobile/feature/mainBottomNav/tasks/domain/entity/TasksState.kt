/*
 * Sealed parent; TasksErrorState and TasksErrorLoadState are its fieldless cases here.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

sealed class TasksState
