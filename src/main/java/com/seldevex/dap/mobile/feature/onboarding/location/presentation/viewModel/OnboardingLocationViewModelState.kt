/*
 * Closed root of the UI states posted by OnboardingLocationViewModel.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel

sealed class OnboardingLocationViewModelState
