/*
 * Single screen state for a failed load, with nothing to display.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity

data object PromoCodeErrorLoadState : PromoCodeState()
