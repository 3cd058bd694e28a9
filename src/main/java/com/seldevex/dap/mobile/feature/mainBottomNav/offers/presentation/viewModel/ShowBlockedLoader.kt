/*
 * Argument-free singleton subtype of OffersViewModelState, identical wherever it is referenced.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object ShowBlockedLoader : OffersViewModelState()
