/*
 * Nested detail of NetworkRequirementProjectDocument; its all-default constructor builds the empty
 * instance that class uses.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkRequirementProjectDocumentDetail(
    @SerializedName("id") var id:Int = 0,
    @SerializedName("name") var name:String = "",
    @SerializedName("archive") var archive:Boolean = false
)
