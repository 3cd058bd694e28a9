/*
 * Payload-free OffersViewModelState case; as a data object, its equality and toString need no
 * fields.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object HideAlert : OffersViewModelState()
