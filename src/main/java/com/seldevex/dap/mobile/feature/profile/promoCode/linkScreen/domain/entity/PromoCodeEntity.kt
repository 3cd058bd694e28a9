/*
 * Closed set of outcomes for loading a single promo code item.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity

sealed class PromoCodeEntity
