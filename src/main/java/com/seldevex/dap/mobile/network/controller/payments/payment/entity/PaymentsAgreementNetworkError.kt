/*
 * Agreement failure result, carrying an HttpError category alongside a message string.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class PaymentsAgreementNetworkError(
    val type: HttpError,
    val message: String
) : PaymentsAgreementNetworkEntity()
