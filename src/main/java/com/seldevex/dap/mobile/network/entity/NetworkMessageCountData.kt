/*
 * Single message count, nullable, with 0 used when the key is absent.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkMessageCountData(
    @SerializedName("amountMessages")
    var amountMessages: Int? = 0
)
