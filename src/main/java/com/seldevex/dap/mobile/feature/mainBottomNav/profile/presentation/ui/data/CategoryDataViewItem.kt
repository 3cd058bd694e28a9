/*
 * Holds a category's integer id, title, subtitle and selection flag; data-class equality compares
 * all four.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data

data class CategoryDataViewItem(
    val itemId: Int,
    val title: String,
    val subtitle: String,
    val selected: Boolean
) : CategoryViewItem()
