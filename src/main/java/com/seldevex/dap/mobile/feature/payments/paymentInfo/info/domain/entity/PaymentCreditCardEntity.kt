/*
 * Sealed result type returned by the payment interactor's card lookup.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity

sealed class PaymentCreditCardEntity
