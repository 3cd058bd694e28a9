/*
 * Failure case of GetPendingHistoryState, with its text in the error field.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data class GetPendingHistoryError(val error: String) : GetPendingHistoryState()
