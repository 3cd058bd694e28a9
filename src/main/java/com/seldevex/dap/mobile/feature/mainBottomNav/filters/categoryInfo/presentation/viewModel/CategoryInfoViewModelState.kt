/*
 * States that CategoryInfoViewModel posts; SetupCategories carries the categories the screen
 * should show.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem

sealed class CategoryInfoViewModelState {
    data class SetupCategories(val categories: List<CategoryItem>) : CategoryInfoViewModelState()
}
