/*
 * Contract for persisting a category selection for the given uuid, with the outcome reported as a
 * SaveCategoriesState that callers branch on.
 */
package com.seldevex.dap.mobile.feature.selectCategory

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates.SaveCategoriesState

interface ISelectCategoryRepository {
    suspend fun saveCategories(
        uuid: String,
        categories: List<CategoryWithStatusItem>
    ): SaveCategoriesState
}
