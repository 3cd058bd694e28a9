/*
 * Holds a user's activation details: phone, role, status, uuid and registration order. Gson maps
 * them from JSON, with role read from the userRoles key, and Parcelize makes the class parcelable.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserActivationData(
    @SerializedName("phone")
    val phone: String,

    @SerializedName("userRoles")
    val role: UserRole,

    @SerializedName("userStatus")
    val status: UserStatus,

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("registrationOrder")
    val registrationOrder: Long,
) : Parcelable
