/*
 * State object with no payload, one of the category-selection view model's states.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel

data object ShowEmptyError : RegistrationCategorySelectViewModelState()
