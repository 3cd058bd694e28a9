/*
 * State posted when automatic address detection starts, before the interactor is queried.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel

data object ShowAddressAutoDetectLoader : OnboardingAddressViewModelState()
