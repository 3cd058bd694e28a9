/*
 * Gson-mapped holder for the "clientid" and "appid" values, each an empty string when absent.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkEnvironmentZendeskItem(
    @SerializedName(value = "clientid")
    var clientId: String = "",
    @SerializedName(value = "appid")
    var appId: String = ""
)
