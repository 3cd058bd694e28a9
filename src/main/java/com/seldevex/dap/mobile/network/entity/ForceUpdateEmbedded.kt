/*
 * Holds the version list that Gson reads from the JSON key "mobile-app-versions".
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class ForceUpdateEmbedded(
    @SerializedName("mobile-app-versions")
    val versions: List<ForceUpdateVersion>
)
