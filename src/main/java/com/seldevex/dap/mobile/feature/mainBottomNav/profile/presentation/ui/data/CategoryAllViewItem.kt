/*
 * Holds a category's title and whether it is selected, as one CategoryViewItem case.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data

data class CategoryAllViewItem(
    val title: String,
    val selected: Boolean
) : CategoryViewItem()
