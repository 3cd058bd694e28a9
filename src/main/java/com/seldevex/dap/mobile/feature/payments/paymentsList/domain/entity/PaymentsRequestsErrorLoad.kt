/*
 * Single shared failure result for loading payment requests; it carries no details.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data object PaymentsRequestsErrorLoad : PaymentsRequestsEntity()
