/*
 * Closed set of states that the promo code screen can render from.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity

sealed class PromoCodeState
