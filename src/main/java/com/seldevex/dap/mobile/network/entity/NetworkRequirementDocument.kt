/*
 * Gson model of a document requirement that takes its name from the nameRequirementDocument key,
 * plus an id and an isRequired flag.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkRequirementDocument(
    @SerializedName("id") var id:Int = 0,
    @SerializedName("nameRequirementDocument") var name:String = "",
    @SerializedName("isRequired") var isRequired:Boolean = false
)
