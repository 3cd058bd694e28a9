/*
 * Maps the JSON key ForceTokenUpdate onto tokenUpdate, which defaults to false.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkForceTokenUpdate(
    @SerializedName("ForceTokenUpdate")
    val tokenUpdate: Boolean = false
)
