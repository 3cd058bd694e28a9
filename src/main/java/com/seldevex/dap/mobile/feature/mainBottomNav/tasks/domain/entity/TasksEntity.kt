/*
 * Sealed parent for task results; TasksErrorLoad is one fieldless case.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

sealed class TasksEntity
