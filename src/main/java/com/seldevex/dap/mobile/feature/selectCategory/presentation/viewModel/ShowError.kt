/*
 * Error state with a message for the screen; it also holds the category list, which is private to
 * this class.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

data class ShowError(
  val message: String,
  private val categories: List<CategoryWithStatusItem>
) : SelectCategoryViewModelState()
