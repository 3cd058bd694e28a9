/*
 * Fieldless singleton, matched in a `when` over OffersViewModelState like the other objects.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object ShowTopLoader : OffersViewModelState()
