/*
 * Failure outcome of deleting a card, holding only a text message.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

data class CardDeleteNetworkError(
    val message: String
): CardDeleteNetworkEntity()
