/*
 * Sealed root of the states the category detail view model publishes.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.viewModel

sealed class SelectCategoryDetailViewModelState
