/*
 * Nests the director balance under the balance key, defaulting to empty info.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkDirectorBalanceData(
    @SerializedName(value = "balance")
    val balance: NetworkDirectorBalanceInfo = NetworkDirectorBalanceInfo()
)
