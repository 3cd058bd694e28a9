/*
 * Stateless singleton case of OffersViewModelState; every reference is the same instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object EmptyOffersState : OffersViewModelState()
