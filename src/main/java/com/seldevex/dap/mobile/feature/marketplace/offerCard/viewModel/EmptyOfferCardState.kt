/*
 * Field-less singleton in the offer card view model state hierarchy.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data object EmptyOfferCardState : OfferCardViewModelState()
