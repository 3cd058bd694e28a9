/*
 * Pairs an OfferCardItem with its OfferCardTextState in one OfferCardViewModelState value, and
 * data-class equality compares both fields.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState

data class SetupPassportlessOffer(
    val item: OfferCardItem,
    val state: OfferCardTextState,
) : OfferCardViewModelState()
