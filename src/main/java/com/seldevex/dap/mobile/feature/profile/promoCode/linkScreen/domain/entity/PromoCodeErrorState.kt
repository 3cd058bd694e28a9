package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity

/**
 * The promo code could not be loaded; shows the message.
 */
data class PromoCodeErrorState(val message: String) : PromoCodeState()
