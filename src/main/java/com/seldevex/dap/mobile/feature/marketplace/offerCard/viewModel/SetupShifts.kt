/*
 * Carries a list of shift items with an Int offset and a completed flag as one state value.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem

data class SetupShifts(
    val shifts: List<OffersCardShiftItem>,
    val offset: Int,
    val completed: Boolean,
) : OfferCardViewModelState()
