/*
 * Closed set of states the address selector view model publishes.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel

sealed class OnboardingAddressSelectorViewModelState
