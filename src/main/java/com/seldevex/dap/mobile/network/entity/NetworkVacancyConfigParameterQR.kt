/*
 * Holds the nested QR flow settings, just the document template id.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkVacancyConfigParameterQR(
    @SerializedName("documentTemplateId") val documentTemplateId: Long = 0L
)
