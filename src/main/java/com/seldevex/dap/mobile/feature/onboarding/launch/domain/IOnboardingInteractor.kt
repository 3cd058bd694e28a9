/*
 * Declares the onboarding operations the view model relies on: reading the stored user role, the
 * push-notification state, the step count for a role and analytics parameters, plus a set of
 * navigation actions. Methods that take a NavHostController move within the caller's navigation
 * graph, while goToAppSettings and goToPassport need none.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType

interface IOnboardingInteractor {

    fun getUserRole(): UserRole

    fun isPushNotificationEnabled(): Boolean

    fun getScreenSteps(userRole: UserRole): Int

    fun getEventParams(): Map<String, String>

    fun goToAppSettings()

    fun goToPassport()

    fun goToClientOnboarding(hostController: NavHostController)

    fun goToClientRegistrationSuccess(hostController: NavHostController)

    fun goToOfferta(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        phone: String,
        leadData: LeadData
    )

    /**
     * Same as goToOfferta but with no phone, for flows where none is known.
     */
    fun goToOffertaEmpty(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        leadData: LeadData
    )
}
