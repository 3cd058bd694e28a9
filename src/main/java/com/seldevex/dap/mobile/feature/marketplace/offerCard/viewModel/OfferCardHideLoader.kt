/*
 * Field-less singleton state; as a data object it prints its own name.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data object OfferCardHideLoader : OfferCardViewModelState()
