package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity

/**
 * The promo code request failed with the given message.
 */
data class PromoCodeError(val message: String) : PromoCodeEntity()
