/*
 * Pairs a document id with its name, mapped from JSON by Gson, with defaults of 0 and an empty
 * string.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import com.google.gson.annotations.SerializedName

data class RequirementFieldsDocument(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = "",
)
