/*
 * Contract for the category selection logic: loading and saving categories as suspend calls,
 * toggling an item by id and checking that at least one is selected on a list the caller passes
 * in, and navigating to the categories info screen or back.
 */
package com.seldevex.dap.mobile.feature.selectCategory

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates.SaveCategoriesState

interface ISelectCategoryInteractor {
    suspend fun getCategories(): List<CategoryWithStatusItem>
    suspend fun saveCategories(categories: List<CategoryWithStatusItem>): SaveCategoriesState

    fun changeItemSelected(itemId: Int, categories: List<CategoryWithStatusItem>)
    fun checkAtLeastOneElementSelected(categories: List<CategoryWithStatusItem>): Boolean

    fun openCategoriesInfo(categories: List<CategoryWithStatusItem>)
    fun navigateBack()
}
