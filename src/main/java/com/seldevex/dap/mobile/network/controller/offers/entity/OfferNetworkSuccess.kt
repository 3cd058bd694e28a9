/*
 * Single-offer success result wrapping the NetworkOfferItem that the request returned.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferItem

data class OfferNetworkSuccess(val data: NetworkOfferItem) : OfferNetworkEntity()
