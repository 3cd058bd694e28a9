/*
 * Names one document field of a requirement, mapped by Gson from the keys id and name.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkProjectRequirementsDocument(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = ""
)
