/*
 * Singleton outcome marking that loading the promo code failed, with no data.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity

data object PromoCodeErrorLoad : PromoCodeEntity()
