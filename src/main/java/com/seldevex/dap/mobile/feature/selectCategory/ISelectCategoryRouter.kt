/*
 * Navigation contract: open the categories info screen with a category list, or go back.
 */
package com.seldevex.dap.mobile.feature.selectCategory

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

interface ISelectCategoryRouter {
    fun routCategoriesInfo(categories: List<CategoryWithStatusItem>)
    fun routBack()
}
