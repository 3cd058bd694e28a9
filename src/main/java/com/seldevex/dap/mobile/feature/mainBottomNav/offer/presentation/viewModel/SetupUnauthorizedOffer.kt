/*
 * State holding one offer card item and the sheet text state; OfferViewModel publishes it when
 * getOffer returns OfferUnauthorized.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState

data class SetupUnauthorizedOffer(
    val item: OfferCardItem,
    val state: OfferCardTextState,
) : OfferViewModelState()
