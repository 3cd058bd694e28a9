/*
 * Failure case of PaymentsRequestsEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data class PaymentsRequestsError(val message: String) : PaymentsRequestsEntity()
