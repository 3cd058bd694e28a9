/*
 * Drives the receipt details screen: setup maps a PaymentCheckInfo into a ShowReceipt state, the
 * cancel action swaps in a ShowCancellationDialog state, and back, share and copy go to the
 * navigation interactor. Every action except back also sends an analytics event tagged with the
 * interactor's event parameters. The LiveData keeps only the latest value, so a dialog state
 * replaces the receipt state rather than stacking on it.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.provider.ReceiptInfoStringProvider
import javax.inject.Inject

class ReceiptInfoViewModel @Inject constructor(
    private val interactor: IReceiptInfoInteractor,
    private val interactorNavigation: IReceiptInfoNavigationInteractor,
    private val stringProvider: ReceiptInfoStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
): ViewModel() {

    /**
     * Written through value rather than postValue, so setup and navigateCancellation must be
     * called on the main thread.
     */
    private val mutableState = MutableLiveData<ReceiptInfoViewModelState>()
    val state: LiveData<ReceiptInfoViewModelState>
        get() = mutableState

    /**
     * Each call pushes a new ShowReceipt and sends another Show event.
     */
    fun setup(item: PaymentCheckInfo) {
        mutableState.value = ShowReceipt(item = interactor.getReceipt(item))

        eventScreenOpen()
    }
    /**
     * Back is the one action that sends no analytics event.
     */
    fun navigateBack(hostController: NavHostController) =
        interactorNavigation.navigateBack(hostController = hostController)

    fun navigateShare(url: String) {
        interactorNavigation.navigateShare(url)
        eventTapShare()
    }

    /**
     * The id only picks the sheet content from the string provider; this method cancels nothing
     * itself.
     */
    fun navigateCancellation(id: Int) {
        mutableState.value = ShowCancellationDialog(
            stringProvider.getCancellationItem(
                id = id
            ))
        eventTapCancellation()
    }

    fun navigateCopy(id: Int) {
        interactorNavigation.navigateCopy(id = id)
        eventTapCopy()
    }

    private fun eventScreenOpen() {
        analytics.uiEvent(
            screenType  = RemoteScreenType.PROFILE_PAYMENTS_RECEIPT,
            eventType = EventType.Show,
            params = interactor.getEventParams()
        )
    }

    private fun eventTapCancellation() {
        analytics.uiEvent(
            screenType  = RemoteScreenType.PROFILE_PAYMENTS_RECEIPT,
            eventType = EventType.CancelButton,
            params = interactor.getEventParams()
        )
    }

    private fun eventTapShare() {
        analytics.uiEvent(
            screenType  = RemoteScreenType.PROFILE_PAYMENTS_RECEIPT,
            eventType = EventType.ShareButton,
            params = interactor.getEventParams()
        )
    }

    /**
     * Unlike the other events, this one is logged under the cancellation screen type with a Click
     * event.
     */
    private fun eventTapCopy() {
        analytics.uiEvent(
            screenType  = RemoteScreenType.PROFILE_PAYMENTS_RECEIPT_CANCELLATION,
            eventType = EventType.Click,
            params =  interactor.getEventParams()
        )
    }
}
