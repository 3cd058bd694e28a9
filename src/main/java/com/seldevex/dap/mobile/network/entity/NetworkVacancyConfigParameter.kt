/*
 * Carries one vacancy's configuration as a Gson-mapped JSON object: report steps, flags for
 * breaks, comments and photos, and an optional nested QR flow.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class NetworkVacancyConfigParameter(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("reportSteps") val reportSteps: List<NetworkReportStep>? = null,
    @SerializedName("allowBreak") val allowBreak: Boolean = false,
    @SerializedName("commentsWork") val commentsWork: Boolean = false,
    @SerializedName("photoWork") val photoWork: Boolean = false,
    @SerializedName("endPhotoWork") val endPhotoWork: Boolean = false,
    @SerializedName("qrCodeFlow") val qrCodeFlow: NetworkVacancyConfigParameterQR? = null,
    @SerializedName("qrCodeFlowType") val qrCodeFlowType: String? = ""
)
