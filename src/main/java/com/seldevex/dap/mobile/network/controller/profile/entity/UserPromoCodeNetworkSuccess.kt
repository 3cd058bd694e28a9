/*
 * Promo code success case; its link field holds a NetworkPromoCode.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.NetworkPromoCode

data class UserPromoCodeNetworkSuccess(val link: NetworkPromoCode) : UserPromoCodeNetworkEntity()
