/*
 * Request body for adding a card, with all four values required; expiresAt is sent under the JSON
 * key expiresOn.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payment

import com.google.gson.annotations.SerializedName

data class AddCardData(
    @SerializedName("wallet")
    val wallet: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("expiresOn")
    val expiresAt: String,
    @SerializedName("owner")
    val owner: String
)
