/*
 * Sealed root of every state the view model posts, so a when over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel

sealed class SelectCategoryViewModelState
