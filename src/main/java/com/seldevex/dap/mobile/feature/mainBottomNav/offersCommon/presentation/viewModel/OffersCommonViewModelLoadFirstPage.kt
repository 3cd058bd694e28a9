/*
 * Starts a first-page reload: it shows a loader, clears the offers, publishes whether date filters
 * are active, and then continues in loadQuickFilters.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel

import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.EmptyType

internal suspend fun OffersCommonViewModel.runLoadFirstPage(
    alreadyShowLoading: Boolean,
    emptyType: EmptyType,
) {
    // The full loader is used only when none is showing yet; otherwise a top loader is shown over
    // the current content.
    if (!alreadyShowLoading) {
        state.value = OffersCommonViewModelState.ShowLoader
    } else {
        state.value = OffersCommonViewModelState.ShowTopLoader
    }

    interactor.clearOffers()

    state.value = OffersCommonViewModelState.ClearOffers
    state.value = OffersCommonViewModelState.ShowActiveDateFilters(
        interactor.isDateFiltersActive(filtersType),
    )

    loadQuickFilters(alreadyShowLoading, emptyType)
}
