/*
 * Sealed root of the history-check states; the Disable, Empty and Exist objects extend it.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

sealed class PaymentsHistoryState
