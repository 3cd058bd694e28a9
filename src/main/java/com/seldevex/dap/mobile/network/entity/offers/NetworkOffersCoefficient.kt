/*
 * Gson model holding a coefficient, an hourly payment and a from/to range; because every
 * constructor parameter has a default, keys missing from the JSON leave zero values.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkOffersCoefficient(
    @SerializedName("coefficient")
    var coefficient: Double = 0.0,

    @SerializedName("paymentPerHour")
    var paymentPerHour: Double = 0.0,

    @SerializedName("range")
    var range: NetworkOffersCoefficientRange = NetworkOffersCoefficientRange()
)
