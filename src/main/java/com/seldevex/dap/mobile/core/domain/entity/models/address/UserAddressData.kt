/*
 * Holds an address whose coordinates are required, with JSON keys fixed by SerializedName for
 * Gson.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.address

import com.google.gson.annotations.SerializedName

data class UserAddressData(
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
