/*
 * Transfer body with the same fields as TransferMoneyData plus an sms code. sms defaults to null,
 * so callers may omit it, and each @SerializedName fixes its JSON key.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payment

import com.google.gson.annotations.SerializedName

data class TransferMoneyWithSmsData(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("fromType")
    val fromType: String,
    @SerializedName("fromEntityId")
    val fromEntityId: Int,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("executorCardId")
    val executorCardId: String,
    @SerializedName("sms")
    val sms: String? = null
)
