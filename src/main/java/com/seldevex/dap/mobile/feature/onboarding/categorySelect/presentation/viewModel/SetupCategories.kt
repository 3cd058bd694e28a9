/*
 * State carrying the category items to display; an empty list is sent after a load error.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem

data class SetupCategories(val categories: List<CategoryItem>) : RegistrationCategorySelectViewModelState()
