/*
 * Drives a category filter screen: it loads categories through the interactor, publishes them as
 * LiveData states, rebuilds the state after each selection change, and saves the selection along
 * with an analytics event. It holds no lists of its own, so after the first load the UI must pass
 * the lists from the last SetupCategories state back into setupAllCategoriesSelected,
 * changeItemSelected and saveCategories. The two selection methods rebuild through
 * setupCategories, which recomputes view items and the save-button flag before emitting.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.categories.domain.entity.CategoriesList
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.ICategoriesFilterInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.provider.CategoriesFilterStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.data.CategoriesFilterScreenViewModelItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class CategoriesFilterViewModel @Inject constructor(
    private val interactor: ICategoriesFilterInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: CategoriesFilterStringProvider
) : BaseViewModel() {

    /**
     * Only this class writes it, from viewModelScope coroutines or the save job's completion
     * handler.
     */
    private val _state = MutableLiveData<CategoriesFilterViewModelState>()
    val state: LiveData<CategoriesFilterViewModelState>
        get() = _state

    /**
     * Passes false for the flag that setupCategories otherwise takes from checkNeedShowSaveButton,
     * giving the screen item used before any comparison has been made.
     */
    fun getScreenItem(): CategoriesFilterScreenViewModelItem = stringProvider.screenItem(false)

    fun openScreen() {
        analytics.uiEvent(
            screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_FILTER_CATEGORIES,
            eventType = EventType.Show,
            params = interactor.getScreenEventParams()
        )
    }

    fun loadCategories() {
        viewModelScope.launch {
            // Emitted before the fetch, so observers see Loading while getCategories suspends;
            // only a CategoriesList result replaces it.
            _state.value = CategoriesFilterViewModelState.Loading
            when (val categories = interactor.getCategories()) {
                is CategoriesList -> {
                    val defaultCategories = categories.defaultCategories
                    // Separate copies: one kept as the remote snapshot, one edited as the selection
                    val remoteCategories = categories.remoteCategories.map { it.copy() }
                    // On first load, the snapshot and the selection are built from the same remote
                    // data, so both start equal.
                    setupCategories(
                        remoteCategories = remoteCategories,
                        defaultCategories = defaultCategories,
                        categories = categories.remoteCategories.map { it.copy() }
                    )
                }
            }
        }
    }

    private fun setupCategories(
        remoteCategories: List<CategoryWithStatusItem>,
        defaultCategories: List<CategoryWithStatusItem>,
        categories: List<CategoryWithStatusItem>
    ) {
        // Runs as its own coroutine, so a caller's coroutine can finish before this new state is
        // emitted.
        viewModelScope.launch {
            val viewItems = interactor.getViewItems(categories)
            // Compares the current selection against defaultCategories, which is passed under the
            // remoteCategories parameter name; the result becomes the screen item's save-button
            // flag.
            val checkNeedShowSaveButton = interactor.checkNeedShowSaveButton(
                remoteCategories = defaultCategories, categories = categories
            )
            _state.value = CategoriesFilterViewModelState.SetupCategories(
                remoteCategories = remoteCategories,
                defaultCategories = defaultCategories,
                categories = categories,
                viewItems = viewItems,
                screenItem = stringProvider.screenItem(checkNeedShowSaveButton)
            )
        }
    }

    fun setupAllCategoriesSelected(
        categories: List<CategoryWithStatusItem>,
        remoteCategories: List<CategoryWithStatusItem>,
        defaultCategories: List<CategoryWithStatusItem>
    ) {
        viewModelScope.launch {
            // The interactor returns the new selection, while the remote and default lists pass
            // through unchanged so the next state keeps the same baselines.
            val selected = interactor.setupAllItemSelected(
                categories = categories
            )
            setupCategories(
                remoteCategories = remoteCategories,
                defaultCategories = defaultCategories,
                categories = selected
            )
        }
    }

    fun changeItemSelected(
        itemId: Int,
        categories: List<CategoryWithStatusItem>,
        remoteCategories: List<CategoryWithStatusItem>,
        defaultCategories: List<CategoryWithStatusItem>
    ) {
        viewModelScope.launch {
            // Same flow as the select-all case, but only the item with itemId is toggled or set by
            // the interactor.
            val selected = interactor.changeItemSelected(
                itemId = itemId,
                categories = categories
            )
            setupCategories(
                remoteCategories = remoteCategories,
                defaultCategories = defaultCategories,
                categories = selected
            )
        }
    }

    fun saveCategories(categories: List<CategoryWithStatusItem>) {
        viewModelScope.launch {
            // Sent before saving, so the event is recorded even if saveCategories then throws.
            analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_FILTER_CATEGORIES,
                eventType = EventType.Save,
                params = interactor.getCategoryEventParams(categories)
            )
            interactor.saveCategories(categories)
        }.invokeOnCompletion {
            // The cause is null only on normal completion, so a failure or cancellation emits
            // nothing and leaves the previous state in place.
            if (it == null) _state.value = CategoriesFilterViewModelState.SuccessSavedCategories
        }
    }

    fun routCategoriesInfo(
        hostController: NavHostController,
        categories: List<CategoryWithStatusItem>
    ) {
        interactor.routCategoriesInfo(
            hostController = hostController
        )
    }

    fun routBack() {
        interactor.routBack()
    }

    fun routTasks() {
        interactor.routTasks()
    }
}
