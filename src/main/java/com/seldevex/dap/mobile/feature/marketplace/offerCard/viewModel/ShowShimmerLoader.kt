/*
 * A single shared instance with no fields, so every use is the same object.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data object ShowShimmerLoader : OfferCardViewModelState()
