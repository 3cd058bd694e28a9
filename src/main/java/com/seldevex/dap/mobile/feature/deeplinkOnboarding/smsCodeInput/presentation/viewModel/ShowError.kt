/*
 * SMS code screen state carrying an error message as plain text.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data class ShowError(val message: String) : DeeplinkSmsCodeInputViewModelState()
