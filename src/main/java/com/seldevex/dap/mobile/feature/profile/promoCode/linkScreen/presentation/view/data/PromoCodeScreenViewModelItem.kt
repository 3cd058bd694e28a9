/*
 * Holds the display strings for the promo code screen, each empty until filled.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.data

data class PromoCodeScreenViewModelItem(
    val title: String = "",
    val text: String = "",
    val link: String = "",
    val button: String = "",
    val buttonMyBonus: String = "",
    val copyLink: String = "",
)
