/*
 * Declares the navigation targets that the onboarding interactor drives; implementations decide
 * how each one is opened.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType

interface IOnboardingRouter {

    fun routAppSettings()

    fun routClientRegistrationSuccess(hostController: NavHostController)

    fun routClientOnboarding(hostController: NavHostController)

    fun routPassport()

    /**
     * leadData arrives already converted to a String by the interactor, and phone is passed
     * through as given.
     */
    fun routOfferta(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        phone: String,
        leadData: String
    )

    fun routOffertaEmpty(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        leadData: String
    )
}
