/*
 * Holds an offer card item and its text state as a view model state, with value equality and
 * hashing over both fields.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState

class SetupOfferEmptyTakenShifts(
    val item: OfferCardItem,
    val state: OfferCardTextState
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupOfferEmptyTakenShifts) return false

        if (item != other.item) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        // Item hash 0 with state hash 9 gives 9, while item hash 2 with state hash 0 gives 62.
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetupOfferEmptyTakenShifts(item=$item, state=$state)"
    }
}
