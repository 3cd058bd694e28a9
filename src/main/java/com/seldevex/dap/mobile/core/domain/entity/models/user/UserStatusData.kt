/*
 * Maps the JSON field "status" onto a UserStatus value through Gson, holding a single user status.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.google.gson.annotations.SerializedName

data class UserStatusData(
    @SerializedName("status")
    val userStatus: UserStatus
)
