/*
 * Fieldless data object extending OffersViewModelState; its toString returns the bare name
 * HideTopLoader.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object HideTopLoader : OffersViewModelState()
