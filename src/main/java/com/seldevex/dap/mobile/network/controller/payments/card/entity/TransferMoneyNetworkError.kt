/*
 * Failure outcome of a money transfer, with an HttpError type, a message and an available value
 * that may be null.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class TransferMoneyNetworkError(
    val type: HttpError,
    val message: String,
    val available: Int?
): TransferMoneyNetworkEntity()
