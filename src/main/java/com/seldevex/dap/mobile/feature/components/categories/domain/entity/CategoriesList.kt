/*
 * State variant carrying default and remote category lists, both already in view item form.
 */
package com.seldevex.dap.mobile.feature.components.categories.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

data class CategoriesList(
	val defaultCategories: List<CategoryWithStatusItem>,
	val remoteCategories: List<CategoryWithStatusItem>
) : CategoriesState()
