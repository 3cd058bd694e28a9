/*
 * Maps one field of a document template to and from JSON through the Gson key names.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an explicit JSON null can replace the non-null defaults.
 */
data class NetworkTemplateDocumentField(
    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("type")
    var type: String? = "",

    @SerializedName("filterVisible")
    var filterVisible: Boolean? = false,

    @SerializedName("required")
    var required: Boolean? = false,

    @SerializedName("defaultName")
    var defaultName: String? = "",

    @SerializedName("length")
    var length: Int? = 0
)
