/*
 * Another data-free singleton state. As a data object, its toString prints ClearState.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data object ClearState : DeeplinkSmsCodeInputViewModelState()
