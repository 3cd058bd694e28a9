/*
 * Payload-free singleton case of DeeplinkSmsCodeInputViewModelState; as a data object, it is equal
 * only to itself.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data object ShowButtonWithDelay : DeeplinkSmsCodeInputViewModelState()
