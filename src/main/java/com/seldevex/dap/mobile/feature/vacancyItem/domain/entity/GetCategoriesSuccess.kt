/*
 * Category fetch success wrapping a CategoryItem list; the type still allows that list to be
 * empty.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem

data class GetCategoriesSuccess(val categories: List<CategoryItem>): GetCategoriesEntity()
