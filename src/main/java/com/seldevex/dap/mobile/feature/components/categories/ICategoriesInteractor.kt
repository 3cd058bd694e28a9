/*
 * Declares two category reads: every configured category, or a filtered list, both as view items.
 */
package com.seldevex.dap.mobile.feature.components.categories

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

interface ICategoriesInteractor {
	fun getCategories(): List<CategoryWithStatusItem>
	fun getCategoriesFiltered(): List<CategoryWithStatusItem>
}
