/*
 * Turns help sheet actions into an analytics event followed by a navigation call on the
 * interactor. Events tied to a screen type go through sendEvent. For Auth they are logged under
 * the registration support screen with the interactor's params, and for every other type under
 * server info without params. Support and Telegram taps always log under server info, whatever the
 * screen type.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.viewModel

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.offlineHelp.IOfflineHelpInteractor
import com.seldevex.dap.mobile.uikit.list.data.ListItemSheet
import javax.inject.Inject

class OfflineHelpViewModel @Inject constructor(
    private val interactor: IOfflineHelpInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {
    fun getContacts(screenType: HelpScreenType): ListItemSheet {
        return interactor.getContacts(screenType)
    }

    fun openScreen(screenType: HelpScreenType) = sendEvent(screenType, EventType.Show)
    fun closeScreen(screenType: HelpScreenType) = sendEvent(screenType, EventType.Close)

    fun navigatePhone(screenType: HelpScreenType, phone: String) {
        sendEvent(screenType, EventType.PhoneTap)
        interactor.goToPhone(phone)
    }

    fun navigateWhatsApp(screenType: HelpScreenType, phone: String) {
        sendEvent(screenType, EventType.WhatsAppTap)
        interactor.goToWhatsApp(phone)
    }

    fun navigateEmail(screenType: HelpScreenType, email: String) {
        sendEvent(screenType, EventType.EmailTap)
        interactor.goToMail(email)
    }

    /**
     * Unlike sendEvent, this ignores screenType for analytics, so even an Auth support tap is
     * logged under server info. The screen type still goes to the interactor.
     */
    fun navigateSupport(screenType: HelpScreenType) {
        analytics.uiEvent(RemoteScreenType.SERVER_INFO, EventType.SupportTap)
        interactor.goToSupport(screenType)
    }

    fun navigateTelegram() {
        analytics.uiEvent(RemoteScreenType.SERVER_INFO, EventType.TelegramTap)
        interactor.goTelegram()
    }

    /**
     * Example: Auth with PhoneTap sends REGISTRATION_SUPPORT_SCREEN, PhoneTap and the interactor
     * params, while Default with PhoneTap sends SERVER_INFO and PhoneTap with no params.
     */
    private fun sendEvent(screenType: HelpScreenType, eventType: EventType) {
        when(screenType) {
            HelpScreenType.Auth -> {
                analytics.uiEvent(
                    screenType = RemoteScreenType.REGISTRATION_SUPPORT_SCREEN,
                    eventType = eventType,
                    params = getParams(),
                )
            }
            else -> analytics.uiEvent(RemoteScreenType.SERVER_INFO, eventType)
        }
    }

    /**
     * Read from the interactor on each Auth event rather than cached here.
     */
    private fun getParams(): Map<String, String> {
        return interactor.params
    }
}
