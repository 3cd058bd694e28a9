/*
 * Agreement success result holding the item list; an empty list still counts as success.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentAgreementItem

data class PaymentsAgreementNetworkSuccess(
    val items: List<NetworkPaymentAgreementItem>
) : PaymentsAgreementNetworkEntity()
