/*
 * Category filter screen state: title, button label and whether the button shows.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.data

data class CategoriesFilterScreenViewModelItem(
    val title: String = "",
    val button: String = "",
    val showButton: Boolean = false
)
