/*
 * State holding a duration split into separate minutes and seconds Long values.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

internal data class ShowTimer(
    val minutes: Long,
    val seconds: Long
) : DeeplinkSmsCodeInputViewModelState()
