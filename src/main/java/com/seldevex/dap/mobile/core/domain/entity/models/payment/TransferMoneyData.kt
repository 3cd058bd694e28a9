/*
 * Transfer request body for Gson. Each @SerializedName pins its JSON key to the current property
 * name, so renaming a property or shrinking the code leaves the keys unchanged.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payment

import com.google.gson.annotations.SerializedName

data class TransferMoneyData(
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
    val executorCardId: String
)
