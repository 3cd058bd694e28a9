/*
 * Drives an error screen for two error cases. setup records which case applies, publishes the
 * matching text from the string provider as a ShowText state, and logs a show event. The back
 * methods later read that recorded case to pick a navigation action, and for the fiscal case they
 * also log a button event. errorState starts as CheckTransfer, so back navigation before setup
 * takes the transfer path.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.FNSErrorState
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.IFNSAccessErrorInteractor
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.provider.FNSAccessErrorStringProvider

internal class FNSAccessErrorViewModel @Inject constructor(
    private val interactor: IFNSAccessErrorInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: FNSAccessErrorStringProvider
) : BaseViewModel() {
    private val _state: MutableLiveData<FNSAccessErrorViewModelState> = MutableLiveData()
    /**
     * Written only by setup and read by routeBack.
     */
    private var errorState = FNSErrorState.CheckTransfer

    val state: LiveData<FNSAccessErrorViewModelState> = _state

    /**
     * Without a host controller, the transfer case goes back and the fiscal case goes to the main
     * screen.
     */
    fun routBack() {
        this.routeBack(
            { this.interactor.routBack() },
            { this.interactor.routMain() },
        )
    }

    /**
     * With a host controller both cases go back through it, so only the analytics differ.
     */
    fun routBack(hostController: NavHostController) {
        this.routeBack(
            { this.interactor.routBack(hostController) },
            { this.interactor.routBack(hostController) }
        )
    }

    /**
     * Runs one of the two actions chosen by the stored case; the fiscal button event is sent after
     * its navigation action.
     */
    private fun routeBack(
        actionTransfer: () -> Unit,
        actionFiscal: () -> Unit
    ) {
        when (this.errorState) {
            FNSErrorState.CheckTransfer -> actionTransfer()
            FNSErrorState.ProfileFiscal -> {
                actionFiscal()
                analytics.uiEvent(
                    RemoteScreenType.PROFILE_FISCAL_ERROR_SCREEN,
                    EventType.Button,
                    interactor.getAnalyticsParameters()
                )
            }
        }
    }

    /**
     * Call this before the back methods so they act on the right case; the field is set before the
     * state is posted.
     */
    fun setup(errorState: FNSErrorState) {
        this.errorState = errorState
        when (errorState) {
            FNSErrorState.CheckTransfer -> {
                _state.value = ShowText(stringProvider.getCheckTransferState())
                analytics.uiEvent(
                    RemoteScreenType.PROFILE_PAYMENTS_PAYMENT_ERROR_MESSAGE,
                    EventType.Show,
                    interactor.getAnalyticsParameters()
                )
            }

            FNSErrorState.ProfileFiscal -> {
                _state.value = ShowText(stringProvider.getFiscalState())
                analytics.uiEvent(
                    RemoteScreenType.PROFILE_FISCAL_ERROR_SCREEN,
                    EventType.Show,
                    interactor.getAnalyticsParameters()
                )
            }
        }
    }
}
