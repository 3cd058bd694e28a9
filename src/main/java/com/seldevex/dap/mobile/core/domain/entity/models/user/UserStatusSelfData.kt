/*
 * Carries only the statusSelfEmployed value, UNDEFINED by default; the property is nullable, so
 * JSON null still arrives.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType

data class UserStatusSelfData(
    @SerializedName("statusSelfEmployed")
    var selfEmployed: SelfEmployedUserType? = SelfEmployedUserType.UNDEFINED
)
