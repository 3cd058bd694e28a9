/*
 * Holds the category info screen's display data as two observable flows, a screen item and a
 * category list, which start as a default item and an empty list and are replaced whole by the two
 * setters.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui.data.CategoryInfoScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CategoryInfoScreenViewModel : ViewModel() {
    private val item = MutableStateFlow(CategoryInfoScreenViewModelItem())
    val itemState: StateFlow<CategoryInfoScreenViewModelItem> = item.asStateFlow()

    private val categories = MutableStateFlow<List<CategoryItem>>(listOf())
    val categoriesState: StateFlow<List<CategoryItem>> = categories.asStateFlow()

    /**
     * The assignment runs in a coroutine on viewModelScope, so it has no effect once the view
     * model has been cleared.
     */
    fun setItem(item: CategoryInfoScreenViewModelItem) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter shadows the property of the same
            // name.
            this@CategoryInfoScreenViewModel.item.value = item
        }
    }

    fun setCategories(categories: List<CategoryItem>) {
        viewModelScope.launch {
            this@CategoryInfoScreenViewModel.categories.value = categories
        }
    }
}
