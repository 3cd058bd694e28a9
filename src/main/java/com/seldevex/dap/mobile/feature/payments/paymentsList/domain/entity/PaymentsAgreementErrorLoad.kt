/*
 * Failure result for loading agreements that holds no data, so it is matched by type alone.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data object PaymentsAgreementErrorLoad : PaymentsAgreementEntity()
