/*
 * Contract for code-entry screen logic: plain getters supply display data and parameters, two
 * suspending calls resend or confirm a phone code and return state objects, and the rest navigate
 * or log out.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.user.PhoneCodeData
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeAgainState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserState
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo

interface ILoginSmsCodeInputInteractor {

    fun getScreenItem(): SmsInputInfo

    fun getParams(): Map<String, String>

    val isCallConfirmation: Boolean

    suspend fun sendCodeAgain(
        phone: String,
        attempts: Int,
        token: String,
    ): SendCodeAgainState

    /**
     * Also receives the NavHostController, so confirming may navigate before it returns a
     * UserState.
     */
    suspend fun confirm(
        hostController: NavHostController,
        phoneCodeData: PhoneCodeData,
        userRole: String,
    ): UserState

    fun goBack(hostController: NavHostController)

    fun goSupport()

    fun logout()

}
