/*
 * Sealed root for the results of loading payments history; PaymentsHistoryErrorLoad is its failure
 * case.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

sealed class PaymentsHistoryEntity
