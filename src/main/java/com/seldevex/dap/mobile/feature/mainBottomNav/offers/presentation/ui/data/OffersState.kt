/*
 * Lists four offers-screen states, with Default declared first, so its ordinal is zero.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data

enum class OffersState {
    Default,
    Main,
    Catalog,
    Gph
}
