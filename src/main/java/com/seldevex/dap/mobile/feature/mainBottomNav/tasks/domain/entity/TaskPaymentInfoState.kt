/*
 * Sealed parent; subclasses like TaskFinished must share its package and module.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

sealed class TaskPaymentInfoState
