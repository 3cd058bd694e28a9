package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of the user registration request.
 */
data class NetworkUserRegistrationData(
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("middleName")
    val middleName: String = "",
    @SerializedName("latitude")
    val lat: Double? = null,
    @SerializedName("longitude")
    val long: Double? = null,
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("fcmId")
    val fcmId: String = "",
)
