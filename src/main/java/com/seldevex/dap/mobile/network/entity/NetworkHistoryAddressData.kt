/*
 * Gson-mapped saved address holding an id, a label and location text.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Unlike id, which falls back to 0, latitude and longitude stay null when the JSON omits them.
 */
data class NetworkHistoryAddressData(
    @SerializedName(value = "id")
    var id: Int = 0,
    @SerializedName(value = "label")
    var label: String = "",
    @SerializedName(value = "location")
    var location: String = "",
    @SerializedName(value = "latitude")
    var latitude: Double? = null,
    @SerializedName(value = "longitude")
    var longitude: Double? = null
)
