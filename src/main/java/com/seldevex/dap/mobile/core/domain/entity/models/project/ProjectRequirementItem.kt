/*
 * Mutable requirement entry that Gson fills from JSON; its field list is read from the key
 * requirementFieldsDocument.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import com.google.gson.annotations.SerializedName

data class ProjectRequirementItem(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("requirementFieldsDocument")
    var requirementFields: List<RequirementFieldsDocument> = ArrayList(),

    var checked: Boolean = false
)
