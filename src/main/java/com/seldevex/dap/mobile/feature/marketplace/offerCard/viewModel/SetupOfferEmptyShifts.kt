/*
 * Pairs an offer card item with its text state as a view model state; equality requires a
 * SetupOfferEmptyShifts with an equal item and an equal state.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState

class SetupOfferEmptyShifts(
    val item: OfferCardItem,
    val state: OfferCardTextState
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Another state class with the same fields, such as SetupOffer, never compares equal here.
        if (other !is SetupOfferEmptyShifts) return false

        if (item != other.item) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetupOfferEmptyShifts(item=$item, state=$state)"
    }
}
