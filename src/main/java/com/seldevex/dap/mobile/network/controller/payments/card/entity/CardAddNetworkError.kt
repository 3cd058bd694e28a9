/*
 * Failure outcome of adding a card, holding only a text message.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

data class CardAddNetworkError(
    val message: String
): CardAddNetworkEntity()
