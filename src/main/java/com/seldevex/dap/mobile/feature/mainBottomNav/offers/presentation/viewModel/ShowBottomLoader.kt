/*
 * Single-instance state with no fields, so it is compared by type alone.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object ShowBottomLoader : OffersViewModelState()
