/*
 * Exposes onboarding data and navigation to the screens by forwarding calls to
 * IOnboardingInteractor, and reports user actions on the director code, registration and
 * registration-result screens to analytics. Every analytics call goes through sendEvent, which
 * pairs a fixed RemoteScreenType with an EventType and attaches the interactor's event parameters.
 * Those parameters are fetched again for each event, so the user id stored at that moment is sent.
 * The view model holds no state of its own, and navigation methods take the caller's
 * NavHostController where the interactor needs one.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.viewModel

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view.data.DirectorRegisterSuccessTypeData
import com.seldevex.dap.mobile.feature.onboarding.launch.domain.IOnboardingInteractor
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(
    private val analytics: IAnalyticsTrackerInteractor,
    private val interactor: IOnboardingInteractor
) : BaseViewModel() {

    /**
     * Returns EXECUTOR when the stored user has no role, as the interactor applies that fallback.
     */
    fun getUserRole(): UserRole {
        return interactor.getUserRole()
    }

    fun isPushNotificationEnabled(): Boolean {
        return interactor.isPushNotificationEnabled()
    }

    /**
     * The methods from here through directorCodeScreenLinkTap all report against
     * DIRECTOR_CODE_INSERT and differ only in event type.
     */
    fun directorCodeScreenOpen() {
        sendEvent(RemoteScreenType.DIRECTOR_CODE_INSERT, EventType.Show)
    }

    fun directorCodeScreenBack() {
        sendEvent(RemoteScreenType.DIRECTOR_CODE_INSERT, EventType.Back)
    }

    fun directorCodeScreenSupportTap() {
        sendEvent(RemoteScreenType.DIRECTOR_CODE_INSERT, EventType.SupportTap)
    }

    fun directorCodeScreenInputTap() {
        sendEvent(RemoteScreenType.DIRECTOR_CODE_INSERT, EventType.InputTap)
    }

    fun directorCodeScreenButton() {
        sendEvent(RemoteScreenType.DIRECTOR_CODE_INSERT, EventType.Button)
    }

    fun directorCodeScreenLinkTap() {
        sendEvent(RemoteScreenType.DIRECTOR_CODE_INSERT, EventType.LinkTap)
    }

    /**
     * This group reports against DIRECTOR_REGISTRATION_SCREEN, and each input field has its own
     * event type so taps on different fields can be told apart.
     */
    fun directorRegisterScreenOpen() {
        sendEvent(RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN, EventType.Show)
    }

    fun directorRegisterScreenBack() {
        sendEvent(RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN, EventType.Back)
    }

    fun directorRegisterScreenJobTap() {
        sendEvent(RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN, EventType.JobInputTap)
    }

    fun directorRegisterScreenButton() {
        sendEvent(RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN, EventType.Button)
    }

    fun directorRegisterScreenSnackbar() {
        sendEvent(RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN, EventType.Snackbar)
    }

    fun directorRegisterScreenNameTap() {
        sendEvent(RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN, EventType.NameInputTap)
    }

    fun directorRegisterScreenSurnameTap() {
        sendEvent(RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN, EventType.SurnameInputTap)
    }

    fun directorRegisterScreenEmailTap() {
        sendEvent(RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN, EventType.EmailInputTap)
    }

    fun directorRegisterScreenShopTap() {
        sendEvent(RemoteScreenType.DIRECTOR_REGISTRATION_SCREEN, EventType.ShopInputTap)
    }

    /**
     * The reported screen comes from getScreenType; for example, Login is sent as
     * DIRECTOR_REGISTRATION_PROCESS_SCREEN.
     */
    fun directorRegisteredScreenOpen(type: DirectorRegisterSuccessTypeData) {
        sendEvent(getScreenType(type), EventType.Show)
    }

    /**
     * Leaving this screen is reported as Close, whereas the code and registration screens report
     * Back.
     */
    fun directorRegisteredScreenBack(type: DirectorRegisterSuccessTypeData) {
        sendEvent(getScreenType(type), EventType.Close)
    }

    /**
     * Resolves to 4 for every role, because the interactor returns the same constant on both
     * branches.
     */
    fun getScreenSteps(userRole: UserRole): Int {
        return interactor.getScreenSteps(userRole)
    }

    fun goToAppSettings() {
        interactor.goToAppSettings()
    }

    fun goToPassport() {
        interactor.goToPassport()
    }

    fun goToClientOnboarding(hostController: NavHostController) {
        interactor.goToClientOnboarding(hostController)
    }

    fun goToClientRegistrationSuccess(hostController: NavHostController) {
        interactor.goToClientRegistrationSuccess(hostController)
    }

    fun goToOfferta(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        phone: String,
        leadData: LeadData
    ) {
        interactor.goToOfferta(hostController, nextScreen, phone, leadData)
    }

    fun goToOffertaEmpty(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        leadData: LeadData
    ) {
        interactor.goToOffertaEmpty(hostController, nextScreen, leadData)
    }

    /**
     * Parameters are looked up at send time, so each event carries the user id stored when it
     * fires.
     */
    private fun sendEvent(screenType: RemoteScreenType, eventType: EventType) {
        analytics.uiEvent(screenType, eventType, getParams())
    }

    private fun getParams(): Map<String, String> {
        return interactor.getEventParams()
    }

    /**
     * The when has no else branch, so adding a new DirectorRegisterSuccessTypeData value stops
     * this from compiling until the new value is mapped.
     */
    private fun getScreenType(type: DirectorRegisterSuccessTypeData): RemoteScreenType {
        return when (type) {
            DirectorRegisterSuccessTypeData.Registration ->
                RemoteScreenType.DIRECTOR_REGISTRATION_SENT_SCREEN
            DirectorRegisterSuccessTypeData.Login ->
                RemoteScreenType.DIRECTOR_REGISTRATION_PROCESS_SCREEN
        }
    }
}
