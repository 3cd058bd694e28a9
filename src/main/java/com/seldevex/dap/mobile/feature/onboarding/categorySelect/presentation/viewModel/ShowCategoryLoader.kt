/*
 * State telling the screen to show the loading indicator while a request runs.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel

data object ShowCategoryLoader : RegistrationCategorySelectViewModelState()
