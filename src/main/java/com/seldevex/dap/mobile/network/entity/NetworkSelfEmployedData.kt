/*
 * Gson model mapping the JSON key selfEmployed onto a SelfEmployedUserType property named status.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType

data class NetworkSelfEmployedData(
    @SerializedName("selfEmployed") val status: SelfEmployedUserType
)
