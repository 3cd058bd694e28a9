/*
 * Pairs an address text with its latitude and longitude, all non-null, as JSON keys.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

data class NetworkUserAddressData(
    @SerializedName("address")
    val address: String,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
)
