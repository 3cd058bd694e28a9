/*
 * State holding the full list the screen should draw, posted after loading and after each toggle.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

data class SetupCategories(
  val categories: List<CategoryWithStatusItem>
) : SelectCategoryViewModelState()
