package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType

/**
 * Self-employment status the tax service reports for the executor.
 */
data class NetworkUserSelfStatusData(
    @SerializedName("statusSelfEmployed")
    val selfEmployed: SelfEmployedUserType? = SelfEmployedUserType.UNDEFINED,
)
