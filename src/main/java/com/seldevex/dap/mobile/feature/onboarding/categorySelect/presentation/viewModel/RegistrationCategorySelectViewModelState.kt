/*
 * Common sealed parent of every state value the category-selection view model emits.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel

sealed class RegistrationCategorySelectViewModelState
