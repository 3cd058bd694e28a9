package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data

/**
 * Section header row of the category list, such as the approved categories.
 */
data class CategoryHeaderViewItem(val title: String) : CategoryViewItem()
