/*
 * Singleton TaskPaymentInfoState case with no fields, matched with is or equality.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

data object TaskFinished : TaskPaymentInfoState()
