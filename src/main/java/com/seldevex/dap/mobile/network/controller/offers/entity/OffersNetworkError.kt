/*
 * Offers-list failure pairing an HttpError category with a descriptive message text.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class OffersNetworkError(val type: HttpError, val message: String) : OffersNetworkEntity()
