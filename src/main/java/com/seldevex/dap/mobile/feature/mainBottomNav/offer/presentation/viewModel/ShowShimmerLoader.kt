/*
 * Singleton loading state that OfferViewModel.loadOffer publishes before fetching, equal only to
 * itself, with a fixed hash and its name as string.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel

object ShowShimmerLoader : OfferViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowShimmerLoader) return false

        return true
    }

    override fun hashCode(): Int {
        return 273551796
    }

    override fun toString(): String {
        return "ShowShimmerLoader"
    }
}
