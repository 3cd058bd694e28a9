/*
 * Describes one project requirement with Gson JSON keys: its id, its name, whether it is checked,
 * and a nullable list of related document fields.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkProjectRequirements(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("checked")
    var checked: Boolean = false,

    @SerializedName("requirementFieldsDocument")
    var requirementFieldsDocument: List<NetworkProjectRequirementsDocument> ?= emptyList()

)
