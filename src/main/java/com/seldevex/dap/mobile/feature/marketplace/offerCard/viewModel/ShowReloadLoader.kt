/*
 * Carries a single show flag, shaped like ShowDateLoader.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data class ShowReloadLoader(
    val show: Boolean,
) : OfferCardViewModelState()
