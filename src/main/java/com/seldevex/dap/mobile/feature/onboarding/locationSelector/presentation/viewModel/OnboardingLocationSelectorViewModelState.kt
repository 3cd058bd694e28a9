/*
 * Sealed root of every state the city choice view model publishes.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel

sealed class OnboardingLocationSelectorViewModelState
