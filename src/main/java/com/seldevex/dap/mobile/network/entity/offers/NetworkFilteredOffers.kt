/*
 * Gson target for filtered offers; the JSON key deepLinkFilterRequestId maps to filterId,
 * alongside the vacancies.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkFilteredOffers(
    @SerializedName("deepLinkFilterRequestId")
    val filterId: Int = 0,
    @SerializedName("vacancies")
    val vacancies: List<NetworkOffers> = emptyList()
)
