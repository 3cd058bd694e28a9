/*
 * Sealed root of the states OfferViewModel publishes through its LiveData.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel

sealed class OfferViewModelState
