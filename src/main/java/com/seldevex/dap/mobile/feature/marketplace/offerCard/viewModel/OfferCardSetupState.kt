/*
 * Switches the screen's shifts view; loadShifts sends List when asked forEvent.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState

data class OfferCardSetupState(val state: OfferShiftsState) : OfferCardViewModelState()
