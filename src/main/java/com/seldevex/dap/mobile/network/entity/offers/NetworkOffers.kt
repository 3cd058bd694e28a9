/*
 * Gson model of an offer: a type, defaulting to VACANCY, and one item that is always read from the
 * "vacancy" key, whatever the type is.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.OffersType

data class NetworkOffers(
    @SerializedName("type")
    var type: OffersType = OffersType.VACANCY,

    @SerializedName("vacancy")
    var vacancy: NetworkOffersItem = NetworkOffersItem()
)
