/*
 * Holds two nullable link objects that Gson maps from the "self" and "mobile-app-versions" keys of
 * a links block.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class ForceUpdateLinks(
    @SerializedName("self")
    val self: NetworkSelf?,
    @SerializedName("mobile-app-versions")
    val mobileAppVersions: NetworkSelf?
)
