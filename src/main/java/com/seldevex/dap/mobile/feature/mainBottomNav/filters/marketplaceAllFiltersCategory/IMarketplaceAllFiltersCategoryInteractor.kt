/*
 * Declares the operations for the category-selection filter screen: list transforms that toggle,
 * clear and compare category selections, plus exits that either discard or return the chosen list,
 * switching on whether the screen was opened from main.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData

interface IMarketplaceAllFiltersCategoryInteractor {

    fun selectCategory(item: MetaCategoryData, items: List<MetaCategoryData>): List<MetaCategoryData>
    fun resetCategories(categories: List<MetaCategoryData>): List<MetaCategoryData>
    fun checkAnyCategorySelected(categories: List<MetaCategoryData>): Boolean
    fun checkShowApplyButton(categories: List<MetaCategoryData>, previous: List<MetaCategoryData>): Boolean
    fun goBack(navHostController: NavHostController, fromMain: Boolean)
    fun goBackWithResult(navHostController: NavHostController, items: List<MetaCategoryData>, fromMain: Boolean)
    fun getEventParams(): Map<String, String>
}
