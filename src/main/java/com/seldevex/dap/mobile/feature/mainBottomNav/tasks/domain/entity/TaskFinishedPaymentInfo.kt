/*
 * Second singleton TaskPaymentInfoState case, distinct from TaskFinished, carrying no data.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

data object TaskFinishedPaymentInfo : TaskPaymentInfoState()
