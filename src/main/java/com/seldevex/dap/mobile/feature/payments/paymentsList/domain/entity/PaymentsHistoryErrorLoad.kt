/*
 * Failure result for loading payments history that holds no data and is shared as one object.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data object PaymentsHistoryErrorLoad : PaymentsHistoryEntity()
