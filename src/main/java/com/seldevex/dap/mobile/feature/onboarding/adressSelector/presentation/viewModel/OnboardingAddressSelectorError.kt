/*
 * OnboardingAddressSelectorViewModelState case that carries an error string for the selector.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel

data class OnboardingAddressSelectorError(val error: String) : OnboardingAddressSelectorViewModelState()
