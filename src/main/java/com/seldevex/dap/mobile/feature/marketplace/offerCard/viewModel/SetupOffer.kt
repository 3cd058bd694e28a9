/*
 * Pairs an offer card item with its text state as a view model state, equal to another SetupOffer
 * only when both fields are equal.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState

class SetupOffer(
    val item: OfferCardItem,
    val state: OfferCardTextState
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupOffer) return false

        if (item != other.item) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        // Item hash 3 and state hash 7 give 31·3+7 = 100; overflow wraps silently.
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetupOffer(item=$item, state=$state)"
    }
}
