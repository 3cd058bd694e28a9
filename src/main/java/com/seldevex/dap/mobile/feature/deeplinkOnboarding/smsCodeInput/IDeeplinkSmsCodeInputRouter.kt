/*
 * Lists where the deeplink SMS code screen can go: back in its navigation graph, the start screen,
 * the main screens, support, passport, the offer, or registration success.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadDataState
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType

/**
 * Роутер экрана
 */
interface IDeeplinkSmsCodeInputRouter {

    fun routBack(hostController: NavHostController)
    fun routToStart()
    fun routMain()
    fun routMainBottomNav(state: LeadDataState, message: String)
    fun routSupport()
    fun routPassport()
    /**
     * leadData may be null, and phone may be empty.
     */
    fun routOfferta(
        nextScreen: OffertaNextScreenType,
        phone: String,
        leadData: LeadData?
    )
    fun routClientRegistrationSuccess()
}
