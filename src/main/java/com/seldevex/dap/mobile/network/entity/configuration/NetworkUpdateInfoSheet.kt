/*
 * Wraps one required integer id, read from the JSON key id.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkUpdateInfoSheet(
    @SerializedName("id")
    val id: Int
)
