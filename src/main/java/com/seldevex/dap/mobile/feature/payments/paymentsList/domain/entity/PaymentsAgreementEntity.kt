/*
 * Sealed root for the results of loading agreements; PaymentsAgreementErrorLoad is its failure
 * case.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

sealed class PaymentsAgreementEntity
