/*
 * Carries one favorite flag as a view model state with value equality.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

class SetupFavorite(
    val isFavorite: Boolean
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupFavorite) return false

        return isFavorite == other.isFavorite
    }

    override fun hashCode(): Int {
        // On the JVM this is 1231 for true and 1237 for false.
        return isFavorite.hashCode()
    }

    override fun toString(): String {
        return "SetupFavorite(isFavorite=$isFavorite)"
    }
}
