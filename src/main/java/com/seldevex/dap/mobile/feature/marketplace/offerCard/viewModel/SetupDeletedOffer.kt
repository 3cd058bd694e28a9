/*
 * Holds an offer card item plus its text state as one view model state, compared by value over
 * both fields, item first and then state.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState

class SetupDeletedOffer(
    val item: OfferCardItem,
    val state: OfferCardTextState
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupDeletedOffer) return false

        if (item != other.item) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        // Result is 31 times the item hash plus the state hash, so hashes 2 and 5 give 67; Int
        // overflow wraps silently.
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetupDeletedOffer(item=$item, state=$state)"
    }
}
