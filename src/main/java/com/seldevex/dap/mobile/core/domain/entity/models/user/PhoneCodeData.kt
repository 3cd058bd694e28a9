/*
 * Carries a phone number, device id and code as Gson-mapped JSON fields, with an optional login
 * role defaulting to null.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole

data class PhoneCodeData(
    @SerializedName("phone") val phone: String,
    @SerializedName("appmetricaDeviceId") val appmetricaDeviceId: String,
    @SerializedName("code") val code: String,
    @SerializedName("loginUserType") var loginUserType: UserRole? = null
)
