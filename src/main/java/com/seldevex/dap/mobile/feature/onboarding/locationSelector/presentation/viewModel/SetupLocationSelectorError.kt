/*
 * Location selector state holding one message; equal messages give equal states.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel

data class SetupLocationSelectorError(val message: String) : OnboardingLocationSelectorViewModelState()
