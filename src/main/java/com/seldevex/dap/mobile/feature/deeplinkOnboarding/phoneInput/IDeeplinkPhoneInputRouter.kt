/*
 * Navigation contract for the phone-input step; DeeplinkPhoneInputRouter implements it, and the
 * phone-input interactor calls it.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput

import androidx.navigation.NavHostController

interface IDeeplinkPhoneInputRouter {
    fun routConfirmation(hostController: NavHostController, phone: String, retryTime: Int)
    fun routSupport()
    fun routBack()
}
