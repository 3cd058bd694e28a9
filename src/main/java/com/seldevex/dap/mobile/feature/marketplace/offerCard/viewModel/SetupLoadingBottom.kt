/*
 * Carries one loading flag as a view model state; two instances are equal when their flags match.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

class SetupLoadingBottom(
    val loadingBottom: Boolean
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupLoadingBottom) return false

        return loadingBottom == other.loadingBottom
    }

    override fun hashCode(): Int {
        // Boolean hash, so only two distinct hash values occur.
        return loadingBottom.hashCode()
    }

    override fun toString(): String {
        return "SetupLoadingBottom(loadingBottom=$loadingBottom)"
    }
}
