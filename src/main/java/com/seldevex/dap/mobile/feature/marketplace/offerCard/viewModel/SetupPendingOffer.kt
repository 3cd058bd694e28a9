/*
 * Carries an OfferCardItem and its OfferCardTextState together as one OfferCardViewModelState
 * value, and equality compares both fields.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState

data class SetupPendingOffer(
    val item: OfferCardItem,
    val state: OfferCardTextState,
) : OfferCardViewModelState()
