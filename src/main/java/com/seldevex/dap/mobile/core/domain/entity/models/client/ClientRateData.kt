/*
 * Carries a project id and an auto flag, both null by default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.client

import com.google.gson.annotations.SerializedName

data class ClientRateData(
    @SerializedName("projectId") val projectId: Long? = null,
    @SerializedName("auto") val auto: Boolean? = null
)
