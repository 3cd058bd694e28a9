/*
 * Failure outcome of fetching cards, holding only a text message.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

data class CardsNetworkError(
    val message: String
): CardsNetworkEntity()
