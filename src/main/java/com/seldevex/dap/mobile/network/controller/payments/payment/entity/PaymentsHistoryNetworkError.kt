/*
 * History failure result, carrying an HttpError category plus a message string.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class PaymentsHistoryNetworkError(
    val type: HttpError,
    val message: String
) : PaymentsHistoryNetworkEntity()
