/*
 * A second message-carrying state, a separate type from ShowError, so that observers can tell the
 * two apart.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data class ShowSmsErrorMessage(val message: String) : DeeplinkSmsCodeInputViewModelState()
