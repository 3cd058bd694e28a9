/*
 * Outcome of GetLocalCategoriesState that carries a list of CategoryWithStatusItem entries; two
 * instances are equal when their lists are equal.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

data class LocalCategories(val categories: List<CategoryWithStatusItem>) : GetLocalCategoriesState()
