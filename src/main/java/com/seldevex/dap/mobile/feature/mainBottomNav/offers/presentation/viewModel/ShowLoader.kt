/*
 * Holds two independent Boolean flags, so the pair can take four combinations.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data class ShowLoader(
    val showFiltersLoader: Boolean,
    val showStoriesLoader: Boolean,
) : OffersViewModelState()
