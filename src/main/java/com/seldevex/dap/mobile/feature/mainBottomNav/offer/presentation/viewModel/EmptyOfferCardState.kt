/*
 * Singleton member of the offer screen's sealed state family, equal only to itself, with a fixed
 * hash code and its name as string.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel

object EmptyOfferCardState : OfferViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyOfferCardState) return false

        return true
    }

    override fun hashCode(): Int {
        return 1870072079
    }

    override fun toString(): String {
        return "EmptyOfferCardState"
    }
}
