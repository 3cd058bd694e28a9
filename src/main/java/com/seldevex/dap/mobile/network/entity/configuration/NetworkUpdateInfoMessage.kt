/*
 * Wraps a required list of message ids, read from the JSON key ids.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkUpdateInfoMessage(
    @SerializedName("ids")
    val messageIds: List<Long>
)
