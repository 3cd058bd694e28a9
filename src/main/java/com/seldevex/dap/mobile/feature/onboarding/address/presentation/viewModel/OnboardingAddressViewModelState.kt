/*
 * Sealed root of every state the address view model posts to observers.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel

sealed class OnboardingAddressViewModelState
