/*
 * Sealed root of every offers state here; its subclasses must live in this module and package.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

sealed class OffersViewModelState()
