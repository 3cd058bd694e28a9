package com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel

/**
 * Categories are being saved; shows the loader.
 */
data object Loading : SelectCategoryViewModelState()
