/*
 * Turns user actions on the not-self-employed executor screen into an analytics event, then a
 * navigation call through the interactor. Each tracked action reports the same remote screen type
 * and the interactor's analytics parameters, and only the event type differs. Support and
 * copy-link actions are forwarded without tracking.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.viewModel

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.IExecutorNotSelfEmploymentInteractor

class ExecutorNotSelfEmploymentViewModel @Inject constructor(
    private val interactor: IExecutorNotSelfEmploymentInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Reports a Show event only; it does not navigate.
     */
    fun eventOpenScreen() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PAYMENTS_INFO_MESSAGE_SELF_EMPLOYEE,
            EventType.Show,
            interactor.getAnalyticsParameters()
        )
    }

    /**
     * The Back event is sent before navigation is handed to the interactor.
     */
    fun routBack() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PAYMENTS_INFO_MESSAGE_SELF_EMPLOYEE,
            EventType.Back,
            interactor.getAnalyticsParameters()
        )
        interactor.routBack()
    }

    /**
     * Logged as a ButtonLink event before the instructions route.
     */
    fun routInstructions() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PAYMENTS_INFO_MESSAGE_SELF_EMPLOYEE,
            EventType.ButtonLink,
            interactor.getAnalyticsParameters()
        )
        interactor.routInstructions()
    }

    /**
     * Logged as a ButtonApplication event before the tax app route.
     */
    fun routMyTax() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PAYMENTS_INFO_MESSAGE_SELF_EMPLOYEE,
            EventType.ButtonApplication,
            interactor.getAnalyticsParameters()
        )
        interactor.routMyTax()
    }

    fun routSupport() {
        interactor.routSupport()
    }

    /**
     * Passes the link unchanged to the interactor.
     */
    fun navigateCopyLink(link: String) {
        interactor.goToCopyLink(link)
    }

}
