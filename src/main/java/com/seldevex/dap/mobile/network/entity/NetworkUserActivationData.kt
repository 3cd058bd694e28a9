/*
 * Holds the user record Gson reads from an activation response, mapping JSON values onto the
 * domain role and status enums.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus

/**
 * The JSON key userRoles fills the single role field, and none of the fields has a default.
 */
data class NetworkUserActivationData(
    @SerializedName("phone") val phone: String,
    @SerializedName("userRoles") val role: UserRole,
    @SerializedName("userStatus") val status: UserStatus,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("registrationOrder") val registrationOrder: Long
)
