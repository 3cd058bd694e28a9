/*
 * Stateless state emitted first after each confirm or resend result.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data object HideSmsLoader : DeeplinkSmsCodeInputViewModelState()
