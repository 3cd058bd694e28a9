/*
 * Groups four document icon strings for upload configuration.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class ConfigDocumentUpload(
    @SerializedName("passportIcon") val passportIcon: String = "",
    @SerializedName("medIcon") val medIcon: String = "",
    @SerializedName("driverIcon") val driverIcon: String = "",
    @SerializedName("passIcon") val passIcon: String = "",
)
