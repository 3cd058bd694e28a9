/*
 * Data-free singleton state; equality and toString come from its name.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

internal data object ClearCode : LoginSmsCodeInputViewModelState()
