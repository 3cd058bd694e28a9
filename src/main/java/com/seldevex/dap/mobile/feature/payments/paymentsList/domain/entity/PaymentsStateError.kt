/*
 * Failure case of PaymentsState, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data class PaymentsStateError(val message: String) : PaymentsState()
