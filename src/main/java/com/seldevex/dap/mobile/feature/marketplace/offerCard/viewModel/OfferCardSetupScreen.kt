/*
 * Wraps one screen item as a module-internal view model state; equality, hashing and text form all
 * derive from that item alone.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardScreenItem

internal class OfferCardSetupScreen(
    val item: OfferCardScreenItem
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferCardSetupScreen) return false

        // Equal items make equal states, even across distinct instances.
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "OfferCardSetupScreen(item=$item)"
    }
}
