/*
 * Sealed root for the results of loading payment requests; PaymentsRequestsErrorLoad marks a
 * failure.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

sealed class PaymentsRequestsEntity
