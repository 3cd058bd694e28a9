/*
 * Gson model of a project document requirement with a name, an archive flag and a nested detail.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * requirementDocument starts as an empty detail, not null, when the key is absent.
 */
data class NetworkRequirementProjectDocument(
    @SerializedName("id") var id:Int = 0,
    @SerializedName("name") var name:String = "",
    @SerializedName("archive") var archive:Boolean = false,
    @SerializedName("requirementDocument") var requirementDocument: NetworkRequirementProjectDocumentDetail? = NetworkRequirementProjectDocumentDetail()
)
