/*
 * Sealed root for the payments state results; PaymentsStateErrorLoad is its failure case.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

sealed class PaymentsState
