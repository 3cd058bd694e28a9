/*
 * Keeps the category filter screen's state in private mutable flows exposed read-only as
 * StateFlows. The setters launch on viewModelScope to replace the values, and the UI collects
 * them. Screen strings come in through setItem, while setCategories supplies the displayed list
 * alongside three status-bearing lists.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.data.CategoriesFilterScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryViewItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CategoriesFilterScreenViewModel : ViewModel() {
    private val item = MutableStateFlow(CategoriesFilterScreenViewModelItem())
    val itemState: StateFlow<CategoriesFilterScreenViewModelItem> = item.asStateFlow()

    /**
     * All lists start empty, so collectors see empty content until setCategories has run.
     */
    private val categories = MutableStateFlow<List<CategoryViewItem>>( emptyList())
    val categoriesState: StateFlow<List<CategoryViewItem>> = categories.asStateFlow()

    private val categoriesLocal = MutableStateFlow<List<CategoryWithStatusItem>>( emptyList())
    val categoriesLocalState: StateFlow<List<CategoryWithStatusItem>> = categoriesLocal.asStateFlow()

    private val categoriesDefault = MutableStateFlow<List<CategoryWithStatusItem>>( emptyList())
    val categoriesDefaultState: StateFlow<List<CategoryWithStatusItem>> = categoriesDefault.asStateFlow()

    private val categoriesRemote = MutableStateFlow<List<CategoryWithStatusItem>>( emptyList())
    val categoriesRemoteState: StateFlow<List<CategoryWithStatusItem>> = categoriesRemote.asStateFlow()

    fun setItem(item: CategoriesFilterScreenViewModelItem) {
        // The write happens inside a coroutine on viewModelScope, so it is dropped once the view
        // model is cleared.
        viewModelScope.launch {
            this@CategoriesFilterScreenViewModel.item.value = item
        }
    }

    fun setCategories(
        categories:  List<CategoryViewItem>,
        categoriesLocal: List<CategoryWithStatusItem>,
        categoriesDefault: List<CategoryWithStatusItem>,
        categoriesRemote: List<CategoryWithStatusItem>
    ){
        // The four flows are assigned one after another, not atomically, so a collector of one
        // flow may briefly see it updated while another still holds the previous list. Assigning a
        // list equal to the current one causes no new emission.
        viewModelScope.launch {
            this@CategoriesFilterScreenViewModel.categories.value = categories
            this@CategoriesFilterScreenViewModel.categoriesRemote.value = categoriesRemote
            this@CategoriesFilterScreenViewModel.categoriesDefault.value = categoriesDefault
            this@CategoriesFilterScreenViewModel.categoriesLocal.value = categoriesLocal
        }
    }
}
