/*
 * Gson payload carrying a phone number and device UUID, both defaulting to empty strings.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName as JsonName

data class NetworkGalvenorParameters(
    @JsonName("phone")
    val phone: String = "",
    @JsonName("deviceUUID")
    val deviceUUID: String = ""
)
