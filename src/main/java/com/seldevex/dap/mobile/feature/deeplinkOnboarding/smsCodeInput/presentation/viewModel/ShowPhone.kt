/*
 * State holding two strings, text and phone; two instances are equal only when both strings match.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data class ShowPhone(val text: String, val phone: String) : DeeplinkSmsCodeInputViewModelState()
