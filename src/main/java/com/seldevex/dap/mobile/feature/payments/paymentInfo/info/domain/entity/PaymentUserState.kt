/*
 * Sealed base of the payout states that getPaymentStatus returns.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity

sealed class PaymentUserState
