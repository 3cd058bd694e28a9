/*
 * Supplies the screen's strings from the injected string provider and reports analytics for the
 * PROFILE_PAYMENTS_SUCCESS screen. openScreen sends a Show event, and navigateNext sends a Button
 * event before it hands navigation to the interactor. The view model keeps no state of its own;
 * each call reads from or forwards to its collaborators.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.viewModel

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.IWithdrawSuccessInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.stringProvider.WithdrawSuccessStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.view.data.WithdrawSuccessScreenData
import javax.inject.Inject

class WithdrawSuccessViewModel @Inject constructor(
    private val interactor: IWithdrawSuccessInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: WithdrawSuccessStringProvider
): BaseViewModel() {
    /**
     * Returns whatever the provider's screenItem yields at the time of the call, with no caching
     * here.
     */
    fun getScreenItem(): WithdrawSuccessScreenData = stringProvider.screenItem

    fun openScreen() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PAYMENTS_SUCCESS,
            EventType.Show,
        )
    }

    fun navigateNext(hostController: NavHostController) {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PAYMENTS_SUCCESS,
            EventType.Button,
        )
        // The Button event is logged first, so it is sent before the interactor moves the host
        // controller.
        interactor.goNext(hostController)
    }
}
