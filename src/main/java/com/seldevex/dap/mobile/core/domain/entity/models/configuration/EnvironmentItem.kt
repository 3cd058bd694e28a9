/*
 * Holds one environment's name plus four string values, read by Gson from matching JSON keys.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson gets a no-argument constructor and keeps defaults for
 * absent keys.
 */
data class EnvironmentItem(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("dap")
    var dap: String = "",
    @SerializedName("sdr")
    var sdr: String = "",
    @SerializedName("payment")
    var payment: String = "",
    @SerializedName("docs")
    var docs: String = ""
)
