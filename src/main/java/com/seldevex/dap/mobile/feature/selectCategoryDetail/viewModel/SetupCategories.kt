/*
 * Carries the categories passed to setupCategories as the detail screen's published state.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

data class SetupCategories(val categories: List<CategoryWithStatusItem>) :
    SelectCategoryDetailViewModelState()
