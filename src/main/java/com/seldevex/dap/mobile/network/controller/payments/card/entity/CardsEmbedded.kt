/*
 * Gson model of the card list, where SerializedName maps the hyphenated JSON key "credit-cards" to
 * creditCards.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.payment.NetworkSdrCardItem

data class CardsEmbedded(
    @SerializedName("credit-cards")
    val creditCards: List<NetworkSdrCardItem>
)
