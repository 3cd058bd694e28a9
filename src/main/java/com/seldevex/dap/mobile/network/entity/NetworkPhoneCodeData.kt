/*
 * Gson data carrier that pairs a phone number with a code and a device identifier, using the JSON
 * keys named in each annotation.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole

/**
 * loginUserType is the only optional field and defaults to null.
 */
data class NetworkPhoneCodeData(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("appmetricaDeviceId")
    val appmetricaDeviceId: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("loginUserType")
    val loginUserType: UserRole? = null,
)
