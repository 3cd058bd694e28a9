/*
 * Tells the screen to show its loading indicator while regions load.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel

data object ShowLocationSelectorLoader : OnboardingLocationSelectorViewModelState()
