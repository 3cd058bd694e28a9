/*
 * Defines the closed set of states and one-off events that the offers view model emits to its
 * screen. These cover paired show/hide loaders, tabs, stories, filters, error and success
 * messages, and full offer or vacancy list setups. Because the class is sealed, a `when` over
 * these states can be exhaustive without an `else`.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel

import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.EmptyType
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.block.data.OffersTabItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFiltersItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.VacancyListItems
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

/**
 * Adding a subclass here makes every exhaustive `when` over this type fail to compile until it
 * handles the new case.
 */
sealed class OffersCommonViewModelState {
    /**
     * Each data object is a singleton whose `toString` is its own name.
     */
    data object ShowLoader : OffersCommonViewModelState()
    data object HideLoader : OffersCommonViewModelState()
    data object ShowBlockedLoader : OffersCommonViewModelState()
    data object HideBlockedLoader : OffersCommonViewModelState()
    data object ShowTopLoader : OffersCommonViewModelState()
    data object HideTopLoader : OffersCommonViewModelState()
    data object ShowBottomLoader : OffersCommonViewModelState()
    data object HideBottomLoader : OffersCommonViewModelState()
    data object EmptyOffersState : OffersCommonViewModelState()
    data object ClearOffers : OffersCommonViewModelState()
    /**
     * The tabs and their status arrive together, so a single state updates both at once.
     */
    data class ShowTabs(val tabs: List<OffersTabItem>, val status: OffersStatus) : OffersCommonViewModelState()
    data class ShowStories(val stories: List<StoryItem>) : OffersCommonViewModelState()
    data class ShowQuickFilters(val item: QuickFiltersItem) : OffersCommonViewModelState()
    data class ShowActiveDateFilters(val active: Boolean) : OffersCommonViewModelState()
    /**
     * The sheet item is bound to the vacancy it concerns through `vacancyId`.
     */
    data class ShowContentSupport(val item: SheetItem, val vacancyId: Int) : OffersCommonViewModelState()
    /**
     * This state and the two snackbar states carry the same `String` and differ only in type.
     */
    data class ShowError(val message: String) : OffersCommonViewModelState()
    data class ShowSnackbarError(val message: String) : OffersCommonViewModelState()
    data class ShowSnackbarSuccess(val message: String) : OffersCommonViewModelState()
    /**
     * `offset` and `useCurrentLocation` are private, yet they still count in `equals`, `hashCode`,
     * `toString` and `copy`. So `SetupOffers(0, list, false, t)` is not equal to `SetupOffers(20,
     * list, false, t)`.
     */
    data class SetupOffers(
        private val offset: Int,
        val offers: List<MarketplaceListItems>,
        private val useCurrentLocation: Boolean,
        val emptyType: EmptyType,
    ) : OffersCommonViewModelState()
    /**
     * Same fields as `SetupOffers`, but a distinct type, so a `when` branch can tell the two
     * apart.
     */
    data class SetupOffersComplete(
        private val offset: Int,
        val offers: List<MarketplaceListItems>,
        private val useCurrentLocation: Boolean,
        val emptyType: EmptyType,
    ) : OffersCommonViewModelState()

    /**
     * `showLocation` is private here too, yet it still affects equality.
     */
    data class SetupVacancies(
        private val offset: Int,
        val vacancies: List<VacancyListItems>,
        private val useCurrentLocation: Boolean,
        private val showLocation: Boolean,
    ) : OffersCommonViewModelState()

    class SetupVacanciesComplete protected constructor() : OffersCommonViewModelState() {
        // Always throws; this state carries no vacancies.
        val vacancies: List<VacancyListItems>
            get() {
                throw NullPointerException()
            }
    }

}
