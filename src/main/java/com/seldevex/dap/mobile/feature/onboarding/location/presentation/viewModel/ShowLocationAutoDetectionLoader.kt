/*
 * Single shared onboarding location state instance that holds no data of its own.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel

data object ShowLocationAutoDetectionLoader : OnboardingLocationViewModelState()
