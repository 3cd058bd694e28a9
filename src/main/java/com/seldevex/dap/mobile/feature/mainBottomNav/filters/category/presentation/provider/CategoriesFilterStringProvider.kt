/*
 * Resolves localized strings for the category filter screen through the injected Context. It also
 * packages the screen title and save-button label into the state object that the screen's view
 * model consumes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.data.CategoriesFilterScreenViewModelItem
import javax.inject.Inject

class CategoriesFilterStringProvider @Inject constructor(private val context: Context) {

    /**
     * Builds a fresh item on every call, so a caller toggling showButton gets the current strings
     * along with the new flag.
     */
    fun screenItem(showButton: Boolean) = CategoriesFilterScreenViewModelItem(
        title = context.getString(R.string.fragment_marketplace_filter_categories_title),
        button = context.getString(R.string.fragment_marketplace_filter_categories_save),
        showButton = showButton
        )

    fun getApprovedCategoriesHeader(): String = context.getString(R.string.offers_filter_categories_string_provider_approved)
    fun getNotApprovedCategoriesHeader(): String = context.getString(R.string.offers_filter_categories_string_provider_not_approved)
    fun getAllCategoriesTitle(): String = context.getString(R.string.offers_filter_categories_string_provider_all_categories)
}
