/*
 * Decides whether two category list rows match: true only when both are the same kind (header,
 * data or all-categories row) and compare equal.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCategories.presentation.view.adapter

import viewitems.CategoryAllViewItem
import viewitems.CategoryDataViewItem
import viewitems.CategoryHeaderViewItem
import viewitems.CategoryViewItem

internal object ItemsComparator : Function2<CategoryViewItem, CategoryViewItem, Boolean> {
    override fun invoke(old: CategoryViewItem, new: CategoryViewItem): Boolean {
        // Rows of different kinds always give false, whatever their equals says.
        return (old is CategoryHeaderViewItem && new is CategoryHeaderViewItem && old == new) ||
                (old is CategoryDataViewItem && new is CategoryDataViewItem && old == new) ||
                (old is CategoryAllViewItem && new is CategoryAllViewItem && old == new)
    }
}
