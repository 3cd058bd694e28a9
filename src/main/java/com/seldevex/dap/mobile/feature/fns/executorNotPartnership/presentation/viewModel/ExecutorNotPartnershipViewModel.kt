/*
 * Routes partnership screen actions to the interactor and logs analytics. Showing the screen,
 * opening instructions and going back each send one UI event, tagged with the partnership info
 * message screen type and the interactor's current parameters. Instructions and going back then
 * navigate, while the support and copy-link calls navigate without sending an event.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.viewModel

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.IExecutorNotPartnershipInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider

class ExecutorNotPartnershipViewModel @Inject constructor(
    private val interactor: IExecutorNotPartnershipInteractor,
    private val executorNotSelfEmploymentStringProvider: ExecutorNotSelfEmploymentStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    fun openScreen() {
        sendEvent(EventType.Show)
    }

    fun routSupport() {
        interactor.routSupport()
    }

    fun navigateCopyLink(link: String) {
        interactor.goToCopyLink(link = link)
    }

    fun openInstructions() {
        sendEvent(EventType.Button)
        // Tutorial content comes from the self-employment feature's string provider, not a
        // partnership-specific one.
        interactor.goToTutorial(executorNotSelfEmploymentStringProvider.tutorialItem())
    }

    fun goBack() {
        sendEvent(EventType.Close)
        interactor.routBack()
    }

    private fun sendEvent(eventType: EventType) {
        // Parameters are fetched on every event, so each event carries the interactor's values at
        // that moment.
        val params = interactor.getParams()
        analytics.uiEvent(
            screenType = RemoteScreenType.PROFILE_PAYMENTS_INFO_MESSAGE_PARTNERSHIP,
            eventType = eventType,
            params = params
        )
    }
}
