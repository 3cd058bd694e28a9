/*
 * Coordinate pair that Gson maps to the JSON keys "latitude" and "longitude", each defaulting to
 * 0.0.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class DistanceFrom(
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0
)
