/*
 * Bundles an OfferCardItem with its OfferCardTextState as one OfferCardViewModelState value, and
 * data-class equality compares both fields.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState

data class SetupTakenOffer(
    val item: OfferCardItem,
    val state: OfferCardTextState,
) : OfferCardViewModelState()
