/*
 * Singleton result for a failed load of pending history; it carries no error detail.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data object GetPendingHistoryErrorLoad : GetPendingHistoryState()
