/*
 * Failure case of PaymentsHistoryEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data class PaymentsHistoryError(val message: String) : PaymentsHistoryEntity()
