/*
 * Wraps a list of message ids under the JSON key messageIds.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

data class NetworkUpdateMessages(
    @SerializedName("messageIds") val messageIds: List<Int>
)
