/*
 * Offers-list success holding the received NetworkOffersItem entries; nothing here prevents an
 * empty list.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersItem

data class OffersNetworkList(val items: List<NetworkOffersItem>) : OffersNetworkEntity()
