/*
 * Remaining retry time split for display: 90 seconds gives 1 and 30.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

data class SetupTimer(
    val minutes: Int,
    val seconds: Int,
) : DeeplinkPhoneInputViewModelState()
