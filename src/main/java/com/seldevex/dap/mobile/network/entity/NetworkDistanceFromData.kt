/*
 * Wraps a single DistanceFrom value under the JSON key distanceFrom.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkDistanceFromData(
    @SerializedName("distanceFrom")
    val distanceFrom: DistanceFrom
)
