/*
 * Lists the states the categories filter view model publishes: loading, a ready screen with its
 * lists, or a finished save.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.data.CategoriesFilterScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryViewItem

sealed class CategoriesFilterViewModelState {
    data object Loading : CategoriesFilterViewModelState()

    /**
     * Carries the remote snapshot, the defaults and the edited selection so the UI can hand them
     * back to the view model's next selection or save call.
     */
    data class SetupCategories(
        val remoteCategories: List<CategoryWithStatusItem>,
        val defaultCategories: List<CategoryWithStatusItem>,
        val categories: List<CategoryWithStatusItem>,
        val viewItems: List<CategoryViewItem>,
        val screenItem: CategoriesFilterScreenViewModelItem,
    ) : CategoriesFilterViewModelState()

    data object SuccessSavedCategories : CategoriesFilterViewModelState()
}
