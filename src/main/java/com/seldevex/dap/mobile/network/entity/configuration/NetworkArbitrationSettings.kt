package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Arbitration settings of the remote configuration.
 */
data class NetworkArbitrationSettings(
    @SerializedName("time")
    val time: Int? = null,
)
