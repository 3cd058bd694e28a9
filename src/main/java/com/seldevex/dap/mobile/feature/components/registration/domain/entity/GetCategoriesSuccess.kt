/*
 * Success result of getAllCategories that holds each category as a CategoryWithStatusItem.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

data class GetCategoriesSuccess(val categories: List<CategoryWithStatusItem>) : GetCategoriesState()
