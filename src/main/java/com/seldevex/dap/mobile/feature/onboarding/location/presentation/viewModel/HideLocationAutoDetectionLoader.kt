/*
 * Tells the screen to dismiss the automatic location detection loader.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel

data object HideLocationAutoDetectionLoader : OnboardingLocationViewModelState()
