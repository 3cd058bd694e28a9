/*
 * Implements the onboarding interactor by reading user data from StorageManager and push state
 * from PushManager, and by passing every navigation call to IOnboardingRouter. The offerta methods
 * first turn LeadData into its view form through MapToView, so the router receives that result
 * rather than the domain object. The stored user data is read again on each call, so role and id
 * reflect whatever is stored at that moment. Nothing is cached between calls.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.onboarding.launch.router.IOnboardingRouter
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class OnboardingInteractor @Inject constructor(
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storageManager: StorageManager,
    private val pushManager: PushManager,
    private val router: IOnboardingRouter,
    private val mapToView: MapToView
) : IOnboardingInteractor {

    companion object {
        /**
         * Both role branches of getScreenSteps return this value, so the step count is 4 whatever
         * the role.
         */
        private const val SUCCESS_STEP_COUNT: Int = 4
    }

    override fun getUserRole(): UserRole {
        // A stored user with no role falls back to EXECUTOR, so callers passing this result to
        // getScreenSteps take the executor branch.
        return storageManager.getUserData().role ?: UserRole.EXECUTOR
    }

    override fun isPushNotificationEnabled(): Boolean {
        return pushManager.isNotificationsEnabled()
    }

    override fun getScreenSteps(userRole: UserRole): Int {
        // Any role other than EXECUTOR is counted as a client here.
        return if (userRole == UserRole.EXECUTOR) {
            getExecutorStepsCount()
        } else {
            getClientStepsCount()
        }
    }

    /**
     * Builds a one-entry map keyed by the UserId parameter tag with the stored id in string form,
     * for example id 42 gives the tag mapped to "42".
     */
    override fun getEventParams(): Map<String, String> {
        return mapOf(
            Pair(
                ParameterType.UserId.tag,
                storageManager.getUserData().id.toString()
            )
        )
    }

    override fun goToAppSettings() {
        router.routAppSettings()
    }

    override fun goToClientOnboarding(hostController: NavHostController) {
        router.routClientOnboarding(hostController)
    }

    override fun goToPassport() {
        router.routPassport()
    }

    override fun goToClientRegistrationSuccess(hostController: NavHostController) {
        router.routClientRegistrationSuccess(hostController)
    }

    override fun goToOfferta(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        phone: String,
        leadData: LeadData
    ) {
        // The router accepts the lead only as a String, so this mapped form is what ends up inside
        // the navigation route.
        val leadView = mapToView.mapItem(leadData)
        router.routOfferta(hostController, nextScreen, phone, leadView)
    }

    override fun goToOffertaEmpty(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        leadData: LeadData
    ) {
        val leadView = mapToView.mapItem(leadData)
        router.routOffertaEmpty(hostController, nextScreen, leadView)
    }

    private fun getExecutorStepsCount(): Int = SUCCESS_STEP_COUNT

    private fun getClientStepsCount(): Int = SUCCESS_STEP_COUNT
}
