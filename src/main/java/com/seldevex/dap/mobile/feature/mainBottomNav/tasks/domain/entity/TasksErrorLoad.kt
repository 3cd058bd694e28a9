/*
 * Singleton TasksEntity case with no payload, matched by is or equality.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

data object TasksErrorLoad : TasksEntity()
