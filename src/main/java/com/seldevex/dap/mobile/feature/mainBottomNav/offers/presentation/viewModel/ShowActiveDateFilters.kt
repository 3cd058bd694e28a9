/*
 * Holds one Boolean, active; two instances are equal exactly when that flag matches.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data class ShowActiveDateFilters(
    val active: Boolean,
    ) : OffersViewModelState()
