/*
 * Posted when location permission is off, so the screen asks for it.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel

data object RequestLocationPermission : OnboardingLocationViewModelState()
