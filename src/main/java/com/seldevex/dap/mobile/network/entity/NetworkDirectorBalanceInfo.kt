/*
 * Gives a balance amount with an isUnlimited flag, defaulting to zero and false.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkDirectorBalanceInfo(
    @SerializedName(value = "amount")
    val amount: Double = 0.0,
    @SerializedName(value = "isUnlimited")
    val isUnlimited: Boolean = false
)
