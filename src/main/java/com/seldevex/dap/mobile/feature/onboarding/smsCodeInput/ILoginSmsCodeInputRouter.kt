/*
 * Navigation contract in which each rout method leads to one destination; only the methods taking
 * a NavHostController navigate through a controller the caller supplies.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType

interface ILoginSmsCodeInputRouter {

    fun routBack(
        hostController: NavHostController,
    )

    fun routMainBottomNav()
    fun routMainWithDeeplinkBottomNav()

    fun routCatalog()

    fun routMain()

    fun routMainWithDeeplink(deeplink: String)

    /**
     * Passes the phone and an OffertaNextScreenType naming the screen that follows.
     */
    fun routOfferta(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        phone: String,
    )

    fun routPassport()

    fun routPhoneInput(hostController: NavHostController)

    fun routSupport()
    fun routClientRegistrationSuccess(hostController: NavHostController)
    fun routToStart()

}
