/*
 * Bundles an offer card item with its text state into a view model state whose equality and hash
 * cover both fields.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState

class SetupDocumentOffer(
    val item: OfferCardItem,
    val state: OfferCardTextState
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupDocumentOffer) return false

        if (item != other.item) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        // Hashes 1 and 4 give 31·1+4 = 35; field order matters, since swapping the two hashes
        // gives 125.
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetupDocumentOffer(item=$item, state=$state)"
    }
}
