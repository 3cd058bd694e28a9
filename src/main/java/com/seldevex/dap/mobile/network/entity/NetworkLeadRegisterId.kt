/*
 * Wraps a single string "id", empty when the JSON lacks it.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkLeadRegisterId(
    @SerializedName(value = "id")
    val id: String = ""
)
