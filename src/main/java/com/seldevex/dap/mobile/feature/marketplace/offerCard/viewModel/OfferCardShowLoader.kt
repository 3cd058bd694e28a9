/*
 * Field-less singleton state; every reference points to the same object.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data object OfferCardShowLoader : OfferCardViewModelState()
