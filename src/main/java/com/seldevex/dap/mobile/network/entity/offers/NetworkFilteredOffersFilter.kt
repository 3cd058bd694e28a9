/*
 * Pairs a deep-link filter id and title with filter data, defaulting to an empty instance.
 */
package com.seldevex.dap.mobile.network.entity.offers

data class NetworkFilteredOffersFilter(
    val deepLinkFilterRequestId: Int? = null,
    val title: String? = null,
    val filters: NetworkFilteredOffersFilterData = NetworkFilteredOffersFilterData()
)
