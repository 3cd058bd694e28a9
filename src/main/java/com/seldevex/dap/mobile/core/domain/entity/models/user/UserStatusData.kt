package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import json.JsonName

/**
 * The JSON field "status" is exposed under the property name userStatus.
 */
data class UserStatusData(
    @JsonName("status")
    val userStatus: UserStatus
)
