/*
 * A body with an optional project id and auto flag; both are null by default.
 */
package com.seldevex.dap.mobile.network.entity.work

import com.google.gson.annotations.SerializedName

data class NetworkRateClientData(
    @SerializedName("projectId") val projectId: Long? = null,
    @SerializedName("auto") val auto: Boolean? = null
)
