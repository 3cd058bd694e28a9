/*
 * Holds one optional system string read from JSON, null when the key is missing.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkGeocoding(
    @SerializedName("system")
    var system: String? = null
)
