/*
 * Type flag for shift items, which default to Default.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

enum class OfferTypeState {
    Default,
    JobPrice
}
