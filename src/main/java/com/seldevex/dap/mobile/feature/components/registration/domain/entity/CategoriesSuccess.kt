/*
 * Success result of CategoriesState that holds a list of CategoryItem values.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem

data class CategoriesSuccess(val categories: List<CategoryItem>) : CategoriesState()
