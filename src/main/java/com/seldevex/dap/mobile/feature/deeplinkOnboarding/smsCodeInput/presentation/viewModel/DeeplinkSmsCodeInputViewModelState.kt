/*
 * Sealed base for every state the SMS-code view model emits.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal sealed class DeeplinkSmsCodeInputViewModelState
