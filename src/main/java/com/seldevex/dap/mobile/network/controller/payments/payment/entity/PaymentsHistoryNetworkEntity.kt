/*
 * Sealed root for payment history results, enabling exhaustive when matching.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

sealed class PaymentsHistoryNetworkEntity
