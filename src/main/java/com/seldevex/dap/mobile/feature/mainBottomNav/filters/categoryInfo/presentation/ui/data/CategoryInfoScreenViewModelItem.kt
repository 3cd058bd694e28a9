package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui.data

/**
 * Texts of the category info screen; empty until the string provider fills them.
 */
data class CategoryInfoScreenViewModelItem(
    val title: String = ""
)
