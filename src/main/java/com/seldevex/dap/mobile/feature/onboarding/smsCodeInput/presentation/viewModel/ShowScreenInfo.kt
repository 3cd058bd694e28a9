/*
 * Wraps a single SmsInputInfo item as a LoginSmsCodeInputViewModelState, so screen info arrives as
 * one more state.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo

internal data class ShowScreenInfo(

    /**
     * Информация для отображения на экране.
     * */
    val item: SmsInputInfo,
) : LoginSmsCodeInputViewModelState()
