/*
 * Holds an offer card item, its text state and a shifts state as one view model state; equality
 * checks the three fields in declaration order and stops at the first mismatch.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState

class SetupOfferUpdated(
    val item: OfferCardItem,
    val state: OfferCardTextState,
    val shiftsState: OfferShiftsState
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupOfferUpdated) return false

        if (item != other.item) return false
        if (state != other.state) return false
        if (shiftsState != other.shiftsState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + state.hashCode()
        // Folds the three hashes as (31·item + state)·31 + shifts, so hashes 1, 2 and 3 give 33
        // and then 1026.
        result = 31 * result + shiftsState.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetupOfferUpdated(item=$item, state=$state, shiftsState=$shiftsState)"
    }
}
