/*
 * OnboardingAddressViewModelState case that carries a snackbar error message text.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel

data class ShowAddressSnackbarError(val message: String) : OnboardingAddressViewModelState()
