/*
 * Drives the receipts list screen. setup stores the raw PaymentCheckInfo list, publishes a
 * ShowReceipts state that the interactor builds from it, and logs a screen-open analytics event.
 * The stored list is later searched by id when a receipt is picked, so setup must run before
 * navigateReceipt can find anything. The navigation interactor carries out the actual navigation.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListNavigationInteractor
import javax.inject.Inject

internal class ReceiptsListViewModel @Inject constructor(
    private val interactor: IReceiptsListInteractor,
    private val interactorNavigation: IReceiptsListNavigationInteractor,
    private val analytics: IAnalyticsTrackerInteractor) : ViewModel() {

    private val _state = MutableLiveData<ReceiptsListViewModelState>()
    val state: LiveData<ReceiptsListViewModelState> get() = _state

    /**
     * Kept so that navigateReceipt can map a chosen id back to its full PaymentCheckInfo. It stays
     * empty until setup runs.
     */
    private var items: List<PaymentCheckInfo> = emptyList()

    fun setup(items: List<PaymentCheckInfo>) {
        this.items = items
        // LiveData.value is set directly, so setup has to be called on the main thread.
        _state.value = ShowReceipts(interactor.getReceipts(items))

        eventScreenOpen()
    }

    fun navigateBack() {
        interactorNavigation.navigateBack()
    }

    fun navigateReceipt(id: Int, hostController: NavHostController) {
        // An unmatched id, or a call before setup, does nothing. If ids repeat, the first match
        // wins.
        items.find { it.id == id }?.let {
            interactorNavigation.navigateReceipt(it, hostController)
        }
    }

    private fun eventScreenOpen() {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_RECEIPT_LIST, EventType.Show, interactor.getEventParams())
    }
}
