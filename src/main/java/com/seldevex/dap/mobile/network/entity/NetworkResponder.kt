package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * The person who responds to a permanent vacancy.
 */
data class NetworkResponder(
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
)
