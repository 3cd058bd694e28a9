/*
 * State object that ends the auto-detect loader before a result or error is shown.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel

data object HideAddressAutoDetectLoader : OnboardingAddressViewModelState()
