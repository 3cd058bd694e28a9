/*
 * Promo code failure case, pairing an HttpError type with a message string.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class UserPromoCodeNetworkError(val type: HttpError, val message: String) : UserPromoCodeNetworkEntity()
