/*
 * Singleton state that carries no data and is one of the sealed hierarchy's fixed cases.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object HideBottomLoader : OffersViewModelState()
