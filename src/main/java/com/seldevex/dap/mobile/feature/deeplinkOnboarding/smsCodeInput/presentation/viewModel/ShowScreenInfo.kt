/*
 * State wrapping one SmsInputInfo item; its equality delegates to the equals of SmsInputInfo.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo

internal data class ShowScreenInfo(val item: SmsInputInfo) : DeeplinkSmsCodeInputViewModelState()
