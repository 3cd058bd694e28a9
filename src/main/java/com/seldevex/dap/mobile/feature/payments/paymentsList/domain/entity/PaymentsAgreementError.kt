/*
 * Failure case of PaymentsAgreementEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data class PaymentsAgreementError(val message: String) : PaymentsAgreementEntity()
