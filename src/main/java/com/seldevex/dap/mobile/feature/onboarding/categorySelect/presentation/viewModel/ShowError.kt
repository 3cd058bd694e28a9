/*
 * RegistrationCategorySelectViewModelState case that holds an error message to display.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel

data class ShowError(val message: String) : RegistrationCategorySelectViewModelState()
