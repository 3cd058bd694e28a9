/*
 * Card success result wrapping exactly one NetworkCardData rather than a list.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

import com.seldevex.dap.mobile.network.entity.payment.NetworkCardData

data class PaymentsCardNetworkSuccess(
    val item: NetworkCardData
) : PaymentsCardNetworkEntity()
