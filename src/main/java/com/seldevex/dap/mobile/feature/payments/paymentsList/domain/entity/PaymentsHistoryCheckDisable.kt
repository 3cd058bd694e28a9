/*
 * PaymentsHistoryState case that holds no data, so a single shared object is enough.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data object PaymentsHistoryCheckDisable : PaymentsHistoryState()
