/*
 * Three message counts, total, ventra and fns, each mapped from its JSON key and 0 when absent.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkMessageUnreadData(
    @SerializedName("total")
    var total: Int = 0,

    @SerializedName("ventra")
    var ventra: Int = 0,

    @SerializedName("fns")
    var fns: Int = 0
)
