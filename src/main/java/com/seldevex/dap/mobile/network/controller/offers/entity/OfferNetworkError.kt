/*
 * Single-offer failure result carrying a message text but no HttpError category.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

data class OfferNetworkError(val message: String) : OfferNetworkEntity()
