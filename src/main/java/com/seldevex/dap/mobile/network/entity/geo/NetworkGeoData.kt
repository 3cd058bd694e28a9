/*
 * Carries the server flag isGeoEnabled, which stays false when the key is missing.
 */
package com.seldevex.dap.mobile.network.entity.geo

import com.google.gson.annotations.SerializedName

data class NetworkGeoData(
    @SerializedName("isGeoEnabled")
    val isGeoEnabled: Boolean = false
)
