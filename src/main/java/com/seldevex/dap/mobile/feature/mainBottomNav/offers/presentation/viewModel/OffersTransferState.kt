/*
 * Singleton OffersViewModelState with no payload, equal only to itself as data objects are.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object OffersTransferState : OffersViewModelState()
