/*
 * Pairs an entered value with the template field it belongs to, read from JSON by Gson.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

/**
 * The template field defaults to null, unlike id and value.
 */
data class NetworkDocumentField(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("value")
    val value: String? = "",
    @SerializedName("templateFieldsDocument")
    val templateFieldsDocument: NetworkTemplateDocumentField? = null
)
