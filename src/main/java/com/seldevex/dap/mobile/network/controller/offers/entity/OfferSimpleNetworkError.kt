/*
 * Failure result for the payload-free offer request, holding only a message.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

data class OfferSimpleNetworkError(val message: String) : OfferSimpleNetworkEntity()
