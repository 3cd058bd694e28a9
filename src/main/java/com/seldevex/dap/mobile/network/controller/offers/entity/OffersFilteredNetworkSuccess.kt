/*
 * Filtered-offers success result wrapping the NetworkFilteredOffers payload received from the
 * request.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.offers.NetworkFilteredOffers

data class OffersFilteredNetworkSuccess(val data: NetworkFilteredOffers) : OffersFilteredNetworkEntity()
