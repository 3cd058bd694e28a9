/*
 * Declares what the deeplink SMS code screen asks of its business layer: the screen content,
 * whether confirmation goes by call, navigation requests, and two suspending calls that resend the
 * code or confirm it. Their results come back as SendCodeAgainState and UserState values.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PhoneCodeData
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeAgainState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserState
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo

/**
 * Интерактор экрана ввода SMS-кода
 */
interface IDeeplinkSmsCodeInputInteractor {

    fun getScreenItem(): SmsInputInfo

    fun isCallConfirmation(): Boolean

    /**
     * Takes the navigation controller on each call instead of holding one.
     */
    fun goBack(hostController: NavHostController)

    fun goPassport()

    fun goSupport()

    fun logout()

    suspend fun sendCodeAgain(
        phone: String,
        attempts: Int,
        token: String
    ): SendCodeAgainState

    suspend fun confirm(phoneCodeData: PhoneCodeData, leadData: LeadData): UserState

}
