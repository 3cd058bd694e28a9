/*
 * Gson root of the card-list response, with the cards nested under the JSON key "_embedded".
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

import com.google.gson.annotations.SerializedName

data class NetworkCardsData(
    @SerializedName("_embedded")
    val embedded: CardsEmbedded
)
