/*
 * Location ViewModel state carrying one error message string as payload.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel

data class ShowSnackbarError(val message: String) : OnboardingLocationViewModelState()
