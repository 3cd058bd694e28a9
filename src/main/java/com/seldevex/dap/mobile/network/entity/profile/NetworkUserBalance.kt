/*
 * Holds employee amounts and a balance as whole Long numbers read from JSON.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

/**
 * Each amount defaults to zero when the object is built in Kotlin without that argument.
 */
data class NetworkUserBalance(
    @SerializedName("factAmountEmployee")
    val factAmountEmployee: Long = 0L,

    @SerializedName("creditAmountEmployee")
    val creditAmountEmployee: Long = 0L,

    @SerializedName("factReservedAmountEmployee")
    val factReservedAmountEmployee: Long = 0L,

    @SerializedName("balance")
    val balance: Long = 0L
)
