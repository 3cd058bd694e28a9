/*
 * Failure case of PaymentCreditCardEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity

data class PaymentCreditCardError(val message: String) : PaymentCreditCardEntity()
