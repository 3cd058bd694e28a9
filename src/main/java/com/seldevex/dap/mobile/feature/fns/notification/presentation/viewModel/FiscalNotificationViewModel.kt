/*
 * Drives the fiscal notification details screen. setup publishes the given item, wrapped in
 * ShowMessage, through the state LiveData. It then sends a Show analytics event for the fiscal
 * details screen, using the interactor's parameters. navigateBack hands control straight to the
 * interactor.
 */
package com.seldevex.dap.mobile.feature.fns.notification.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.fns.notification.IFiscalNotificationInteractor
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem

class FiscalNotificationViewModel @Inject constructor(
    private val interactor: IFiscalNotificationInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    private val _state = MutableLiveData<FiscalNotificationViewModelState>()
    /**
     * Observers get only this read-only view, so only this class can change the state.
     */
    val state: LiveData<FiscalNotificationViewModelState> get() = _state

    fun setup(item: FiscalNotificationItem) {
        // setValue is synchronous and must run on the main thread, so setup has to be called from
        // there; the state is set before the analytics event is sent.
        _state.value = ShowMessage(item)
        analytics.uiEvent(RemoteScreenType.NOTIFICATIONS_FISCAL_DETAILS, EventType.Show, interactor.getParams())
    }

    fun navigateBack() {
        interactor.navigateBack()
    }
}
