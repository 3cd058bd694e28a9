/*
 * Success outcome of fetching cards, holding the NetworkSdrCardItem list as items.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

import com.seldevex.dap.mobile.network.entity.payment.NetworkSdrCardItem

data class CardsNetworkSuccess(
    val items: List<NetworkSdrCardItem>
): CardsNetworkEntity()
