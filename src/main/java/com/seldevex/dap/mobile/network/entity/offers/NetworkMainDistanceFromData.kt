/*
 * Gson payload holding a latitude and longitude, each defaulting to 0.0 when its key is missing.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkMainDistanceFromData  (
    @SerializedName("latitude")
    val  latitude : Double = 0.00,
    @SerializedName("longitude")
    val longitude : Double= 0.00
)
