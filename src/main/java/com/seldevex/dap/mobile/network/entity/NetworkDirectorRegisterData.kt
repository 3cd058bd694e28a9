/*
 * Carries a director's registration details for Gson, with each property bound by @SerializedName
 * to a JSON key of the same name and defaulting to an empty string.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkDirectorRegisterData(
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("shopNumber")
    val shopNumber: String = "",
    @SerializedName("position")
    val position: String = "",
    @SerializedName("code")
    val code: String = ""
)
