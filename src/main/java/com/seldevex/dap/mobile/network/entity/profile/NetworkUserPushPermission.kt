/*
 * Gson payload for the user's push setting, which defaults to enabled.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName as JsonName

data class NetworkUserPushPermission(
    @JsonName("pushEnable")
    val pushEnable: Boolean = true
)
