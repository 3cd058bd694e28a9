/*
 * PaymentsHistoryState case for an empty history check; it holds no data.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data object PaymentsHistoryCheckEmpty : PaymentsHistoryState()
