/*
 * Carries one loading flag like SetupLoadingBottom, but as a separate type.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

class SetupLoadingBottomShifts(
    val loadingBottom: Boolean
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check keeps it unequal to a SetupLoadingBottom holding the same flag.
        if (other !is SetupLoadingBottomShifts) return false

        return loadingBottom == other.loadingBottom
    }

    override fun hashCode(): Int {
        return loadingBottom.hashCode()
    }

    override fun toString(): String {
        return "SetupLoadingBottomShifts(loadingBottom=$loadingBottom)"
    }
}
