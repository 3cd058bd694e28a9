/*
 * Singleton WorkFinishState variant for completion with payment info; being stateless, every
 * reference to it compares equal.
 */
package com.seldevex.dap.mobile.feature.work.workDone.domain.entity

data object WorkFinishedPaymentInfo: WorkFinishState()
