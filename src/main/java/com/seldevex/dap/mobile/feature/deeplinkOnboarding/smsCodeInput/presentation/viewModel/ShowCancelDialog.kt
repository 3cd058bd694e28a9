/*
 * State carrying a message and an action; data-class equality compares the lambda by identity.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data class ShowCancelDialog(
    val message: String,
    val action: () -> Unit
) : DeeplinkSmsCodeInputViewModelState()
