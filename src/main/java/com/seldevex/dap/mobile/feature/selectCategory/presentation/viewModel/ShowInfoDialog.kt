/*
 * State posted after a successful save; the screen runs action from its dialog, which navigates
 * back.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

data class ShowInfoDialog(
  val action: () -> Unit,
  private val categories: List<CategoryWithStatusItem>
) : SelectCategoryViewModelState()
