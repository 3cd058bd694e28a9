/*
 * Payload-free singleton state of DeeplinkSmsCodeInputViewModelState, with one shared instance.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data object ShowFinishTimer : DeeplinkSmsCodeInputViewModelState()
