/*
 * Contract the deeplink phone-input screen uses for its texts, phone checks, a suspending login
 * that yields a PhoneInputState, and navigation. It is internal to the module, and its
 * implementation forwards the navigation calls to IDeeplinkPhoneInputRouter.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputState
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo

internal interface IDeeplinkPhoneInputInteractor {
    fun getScreenItem(): PhoneInputInfo
    suspend fun login(phone: String?, token: String?): PhoneInputState
    fun isPhoneValid(phone: String): Boolean
    fun getFormattedPhone(phone: String): String
    fun goBack()
    fun goConfirmation(hostController: NavHostController, phone: String, retryTime: Int)
    fun goSupport()
}
