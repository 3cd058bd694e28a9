/*
 * Describes one named environment as string entries under the keys dap, sdr, payment and docs,
 * plus a nested zendesk item that starts as a default NetworkEnvironmentZendeskItem.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkEnvironmentItem(
    @SerializedName("name")
    var name: String = "",

    @SerializedName("dap")
    var dap: String = "",

    @SerializedName("sdr")
    var sdr: String = "",

    @SerializedName("payment")
    var payment: String = "",

    @SerializedName("docs")
    var docs: String = "",

    @SerializedName("zendesk")
    var zendesk: NetworkEnvironmentZendeskItem = NetworkEnvironmentZendeskItem()
)
