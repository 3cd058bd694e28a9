/*
 * State telling the screen to hide the loading indicator; it carries no data.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel

data object HideCategoryLoader : RegistrationCategorySelectViewModelState()
