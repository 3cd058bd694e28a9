/*
 * Balance record whose three Long amounts Gson reads under their SerializedName keys, each
 * defaulting to 0L when not set.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName

data class ClientBalanceData(
    @SerializedName("factAmountEmployee")
    val factAmountEmployee: Long = 0L,
    @SerializedName("creditAmountEmployee")
    val creditAmountEmployee: Long = 0L,
    @SerializedName("factReservedAmountEmployee")
    val factReservedAmountEmployee: Long = 0L,
)
