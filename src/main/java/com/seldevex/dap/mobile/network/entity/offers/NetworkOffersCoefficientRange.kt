/*
 * Integer from/to bounds nested in NetworkOffersCoefficient; each defaults to 0 when its key is
 * missing.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkOffersCoefficientRange(
    @SerializedName("from")
    var from: Int = 0,

    @SerializedName("to")
    var to: Int = 0
)
