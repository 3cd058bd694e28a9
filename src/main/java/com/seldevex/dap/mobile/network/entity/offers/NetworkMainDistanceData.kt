/*
 * Gson payload pairing a city group id with a nested coordinate point; missing keys fall back to
 * zero defaults.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkMainDistanceData(

    @SerializedName("cityGroupId")
    val cityGroupId :  Long =0L,
    @SerializedName("distanceFrom")
    val  distanceFrom : NetworkMainDistanceFromData =NetworkMainDistanceFromData()
)
