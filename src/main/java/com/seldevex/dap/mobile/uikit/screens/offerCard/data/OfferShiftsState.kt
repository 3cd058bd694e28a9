/*
 * Enumerates the two shift states, Default and List.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

enum class OfferShiftsState {
    Default,
    List
}
