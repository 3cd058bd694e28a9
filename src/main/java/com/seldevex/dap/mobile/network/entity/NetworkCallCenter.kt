/*
 * Holds a single phone string from the JSON key "phone", defaulting to empty.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkCallCenter(
    @SerializedName("phone")
    val phone: String = ""
)
