/*
 * Base type for every state the code input ViewModel emits.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

internal sealed class LoginSmsCodeInputViewModelState
