/*
 * Sealed root of task states, separate from SessionEntity; a when expression over it can be
 * exhaustive.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

sealed class TaskEntity
