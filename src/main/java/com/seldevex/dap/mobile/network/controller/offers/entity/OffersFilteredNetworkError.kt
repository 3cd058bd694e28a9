/*
 * Filtered-offers failure pairing an HttpError category with a message, so callers can branch by
 * type.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class OffersFilteredNetworkError(val type: HttpError, val message: String) : OffersFilteredNetworkEntity()
