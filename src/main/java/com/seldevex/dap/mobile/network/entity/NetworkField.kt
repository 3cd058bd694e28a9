/*
 * Title and value text pair read through Gson, both empty when absent.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkField(
    @SerializedName(value = "title")
    val title: String = "",
    @SerializedName(value = "value")
    val value: String = ""
)
