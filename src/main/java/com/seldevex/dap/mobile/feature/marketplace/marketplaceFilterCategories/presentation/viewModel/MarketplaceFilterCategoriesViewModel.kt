/*
 * Drives a category filter screen: it loads categories for a filter type, then lets the user
 * toggle one item, select all, open an info screen and save, publishing each outcome through one
 * LiveData of view states. A load stores three lists: a snapshot, the source's selected categories
 * and a working copy. Every edit passes the working copy through the interactor and rebuilds the
 * content state from all three lists. Edit, info and save actions act only when the current state
 * is a CategoriesState; otherwise they log a debug message.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCategories.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import interactor.FilterCategoriesNavigator

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType

import analytics.AnalyticsTracker

import viewstate.CategoriesSelectedState
import viewstate.CategoriesState
import viewstate.ContentState
import viewstate.ErrorState
import viewstate.LoadingState
import viewstate.ViewState

import categoryresult.CategoriesSuccess

import base.BaseViewModel

import timber.log.Timber

internal class MarketplaceFilterCategoriesViewModel(
    private val interactor: FilterCategoriesNavigator,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Holds the screen state between calls; actions read the three lists back from the
     * CategoriesState held here.
     */
    val state = MutableLiveData<ViewState>()

    fun loadCategories(type: FiltersViewType) = viewModelScope.launch {
        // Loading is published before the fetch, so the screen shows progress while getCategories
        // runs.
        state.value = LoadingState
        // Any result but success shows the error. Each list gets its own item copies, so the load
        // snapshot held as selectedCategories shares no items with allCategories.
        when (val res = interactor.getCategories(type)) {
            is CategoriesSuccess -> setupCategories(
                selectedCategories = res.categories.map { it.copy() },
                initialCategories = res.selectedCategories,
                allCategories = res.categories.map { it.copy() }
            )
            else -> state.value = ErrorState
        }
    }

    fun changeItemSelected(index: Int) {
        (state.value as? CategoriesState)?.let {
            viewModelScope.launch {
                // Only the working copy is toggled; the snapshot and initial lists pass through
                // unchanged, so hasChanges still compares against the load.
                val updateAllCategories = interactor.toggleItem(index, it.allCategories)
                setupCategories(
                    it.selectedCategories,
                    it.initialCategories,
                    updateAllCategories
                )
            }
        } ?: run {
            Timber.tag(this::class.java.simpleName)
                .d("Incorrect state for change item selected ${state.value}")
        }
    }

    fun routCategoriesInfo() {
        (state.value as? CategoriesState)?.let { state ->
            viewModelScope.launch {
                // The info screen gets the working list, so it reflects unsaved toggles.
                interactor.showCategoriesInfo(state.allCategories)
            }
        } ?: Timber.tag(this::class.java.simpleName)
            .d("Incorrect state for rout categories info ${state.value}")
    }

    fun saveCategories(type: FiltersViewType) {
        (state.value as? CategoriesState)?.let {
            // Captured before launching, so the analytics event, the save and the final state all
            // use the same list.
            val categories = it.allCategories
            viewModelScope.launch {
                analytics.track(
                    RemoteScreenType.AVAILABLE_TASKS_MAIN_FILTER_CATEGORIES,
                    EventType.Save,
                    interactor.toAnalyticsParams(categories)
                )
                interactor.saveCategories(categories, type)
            }.invokeOnCompletion {
                state.value = CategoriesSelectedState(categories)
            }
        } ?: kotlin.run {
            Timber.tag(this::class.java.simpleName)
                .d("Incorrect state for change item selected ${state.value}")
        }
    }

    fun setupAllCategoriesSelected() {
        (state.value as? CategoriesState)?.let {
            viewModelScope.launch {
                // selectAll returns the new working list, which the rebuild turns into items and a
                // fresh change flag.
                val result = interactor.selectAll(it.allCategories)
                setupCategories(
                    it.selectedCategories,
                    it.initialCategories,
                    result
                )
            }
        } ?: Timber.tag(this::class.java.simpleName)
            .d("Incorrect state for select all categories ${state.value}")
    }

    /**
     * Publishes a ContentState from two interactor results: items built from the working list
     * against a reference list, and a change flag from comparing the load snapshot with the
     * working list. For example, if no snapshot item has selected set to true, the snapshot itself
     * is the reference.
     */
    private fun setupCategories(
        selectedCategories: List<CategoryWithStatusItem>,
        initialCategories: List<CategoryWithStatusItem>,
        allCategories: List<CategoryWithStatusItem>
    ) = viewModelScope.launch {
        // Items are built against the initial categories once any category is selected
        val selected = if (selectedCategories.any { it.selected }) {
            initialCategories
        } else {
            selectedCategories
        }
        state.value = ContentState(
            selectedCategories,
            initialCategories,
            allCategories,
            interactor.buildItems(allCategories, selected),
            interactor.hasChanges(selectedCategories, allCategories)
        )
    }
}
