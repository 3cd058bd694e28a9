/*
 * Payload-free singleton case of DeeplinkSmsCodeInputViewModelState, reused as one instance
 * everywhere.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data object ShowSmsLoader : DeeplinkSmsCodeInputViewModelState()
