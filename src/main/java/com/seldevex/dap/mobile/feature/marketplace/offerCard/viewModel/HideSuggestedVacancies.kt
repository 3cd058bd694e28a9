/*
 * Field-less singleton state; equality and toString come from the data object.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data object HideSuggestedVacancies : OfferCardViewModelState()
