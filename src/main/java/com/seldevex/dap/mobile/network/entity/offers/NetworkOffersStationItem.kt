/*
 * Describes one station tied to an offer, and Gson fills its name, color and numeric distance from
 * the matching JSON keys.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkOffersStationItem (
        @SerializedName("name")
        var name: String = "",

        @SerializedName("color")
        var color: String = "",

        @SerializedName("distance")
        var distance: Double = 0.0
)
