/*
 * Runs the wallet tab. It checks whether the user is new, loads the profile and turns taps into
 * navigation, analytics events or bottom sheets. Every result goes out through one LiveData as a
 * WalletViewModelState, and several methods set it more than once in a row, so the order of those
 * emissions is part of the screen's contract. Withdraw, transfer-all and available-payment taps
 * first ask interactor.getDelaySheet(); if a sheet exists they emit it and stop, and the matching
 * proceed...FromSheet method later resumes without that check. Flows that need the bank card go
 * through setupCard.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.WalletEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.stringProvider.WalletStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.data.WalletScreenViewModelItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusState
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState

import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.launch

class WalletViewModel @Inject constructor(
    private val interactor: IWalletInteractor,
    private val stringProvider: WalletStringProvider,
    private val interactorNavigation: IWalletNavigationInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Single channel for all screen states and one-off events. Each assignment replaces the
     * previous value, and active observers receive every assignment in turn.
     */
    private val _state = MutableLiveData<WalletViewModelState>()
    val state: LiveData<WalletViewModelState>
        get() = _state

    /**
     * Rebuilt from the string provider on every read; nothing is cached here.
     */
    val screenItem: WalletScreenViewModelItem
        get() = stringProvider.screenItem()

    /**
     * Sends the Show analytics event before anything else. A new user gets UnAuth and no profile
     * load. Otherwise the state becomes Default, and then loadProfile starts its own coroutine.
     */
    fun loadData() {
        openScreen()
        viewModelScope.launch {
            when (interactor.isNewUser()) {
                true -> _state.value = WalletState(ScreenState.UnAuth)
                false -> {
                    _state.value = WalletState(ScreenState.Default)
                    loadProfile()
                }
            }
        }
    }

    /**
     * Passes isLoader = false because no top loader was shown on this path. Each entity variant
     * sets status and all differently: WalletList gives neither, AllInfo gives both, TransferAll
     * gives only the transfer block and TransferStatus gives only the status block. A null is
     * still emitted, so blocks from an earlier load can be cleared.
     */
    fun loadProfile() {
        viewModelScope.launch {
            when (val entity = interactor.reloadProfile()) {
                is WalletEntity.WalletList -> setupWallet(false, entity.items, entity.showButton, null, null)
                is WalletEntity.WalletListAllInfo -> setupWallet(false, entity.items, entity.showButton, entity.status, entity.transfer)
                is WalletEntity.WalletListTransferAll -> setupWallet(false, entity.items, entity.showButton, null, entity.transfer)
                is WalletEntity.WalletListTransferStatus -> setupWallet(false, entity.items, entity.showButton, entity.status, null)
            }
        }
    }

    fun reloadProfile() {
        // Emitted synchronously, before the coroutine starts, so the loader appears at once.
        _state.value = WalletTopLoader(true)
        viewModelScope.launch {
            // isLoader keeps its default so the top loader is hidden again
            when (val entity = interactor.reloadProfile()) {
                is WalletEntity.WalletList -> setupWallet(items = entity.items, showButton = entity.showButton, status = null, all = null)
                is WalletEntity.WalletListAllInfo -> setupWallet(items = entity.items, showButton = entity.showButton, status = entity.status, all = entity.transfer)
                is WalletEntity.WalletListTransferAll -> setupWallet(items = entity.items, showButton = entity.showButton, status = null, all = entity.transfer)
                is WalletEntity.WalletListTransferStatus -> setupWallet(items = entity.items, showButton = entity.showButton, status = entity.status, all = null)
            }
        }
    }

    fun navigateBack(hostController: NavHostController) {
        interactorNavigation.goBack(hostController)
    }

    /**
     * Only the Available state can be stopped by a sheet, and only when the available amount is
     * above zero and a delay sheet exists. For example, an amount of 0 goes straight to payment
     * even if a sheet exists. Any other state is logged and navigates straight to payment.
     */
    fun navigatePayments(state: WalletItemState, hostController: NavHostController) {
        when (state) {
            WalletItemState.Available -> {
                val availableAmount = interactor.getAvailableAmount()
                if (availableAmount > 0) {
                    val delaySheet = interactor.getDelaySheet()
                    if (delaySheet != null) {
                        val item = stringProvider.withdrawalDelaySheet(delaySheet, availableAmount, true)
                        _state.value = WalletShowWithdrawalDelaySheet(item)
                        return
                    }
                }
            }
            else -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }

        interactorNavigation.goPayment(state, interactor.getExecutorParams(), hostController)
    }

    /**
     * Continues after the sheet from navigatePayments. It always uses the Available state and does
     * not check the amount or the sheet again.
     */
    fun proceedWithAvailableFromSheet(hostController: NavHostController) {
        interactorNavigation.goPayment(WalletItemState.Available, interactor.getExecutorParams(), hostController)
    }

    fun navigateWithdraw(hostController: NavHostController) {
        // Logged before the sheet check, so the click is counted whether or not the sheet is
        // shown.
        analytics.uiEvent(RemoteScreenType.EXECUTOR_WALLET, EventType.ButtonClick, interactor.getExecutorParams())
        val delaySheet = interactor.getDelaySheet()
        if (delaySheet != null) {
            // No amount applies to a plain withdrawal, so the sheet is built with null.
            val item = stringProvider.withdrawalDelaySheet(delaySheet, null)
            _state.value = WalletShowWithdrawalDelaySheet(item)
            return
        }
        interactorNavigation.goWithdraw(hostController)
    }

    fun navigateRegistration() {
        analytics.uiEvent(RemoteScreenType.EXECUTOR_WALLET, EventType.NonAuthButtonClick)
        interactorNavigation.goToRegistration()
    }

    fun navigateLink(link: String, hostController: NavHostController) {
        interactorNavigation.goToLink(link, hostController)
    }

    fun navigateTutorial(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.EXECUTOR_WALLET, EventType.InstructionClick, interactor.getExecutorParams())
        val data = stringProvider.tutorialItem()
        interactorNavigation.goToTutorial(data, hostController)
    }

    /**
     * The same sum is passed to the sheet and, when there is no sheet, to the empty-card or card
     * screen.
     */
    fun navigateTransferAll(hostController: NavHostController, sum: Double) {
        val delaySheet = interactor.getDelaySheet()
        if (delaySheet != null) {
            val item = stringProvider.withdrawalDelaySheet(delaySheet, sum)
            _state.value = WalletShowWithdrawalDelaySheet(item)
            return
        }

        setupCard(
            actionEmpty = {
                interactorNavigation.goToEmptyCard(hostController, sum)
            },
            actionCard = { card ->
                interactorNavigation.goToCard(hostController, card, sum)
            }
        )
    }

    /**
     * Emits in a fixed order: loader off (only when isLoader is true), then the list, then the
     * status block, then the transfer block. The default of true serves reloadProfile, which
     * turned the loader on.
     */
    private fun setupWallet(
        isLoader: Boolean = true,
        items: List<WalletItem>,
        showButton: Boolean,
        status: TransferStatusItem?,
        all: TransferAllItem?
    ) {
        viewModelScope.launch {
            if (isLoader) {
                _state.value = WalletTopLoader(false)
            }
            _state.value = WalletSetupData(items, showButton)
            _state.value = WalletSetupTransferStatus(status)
            _state.value = WalletSetupTransferAll(all)
        }
    }

    /**
     * Resumes a withdrawal after the delay sheet; navigateWithdraw's analytics event is not sent
     * again.
     */
    fun proceedWithWithdrawalFromSheet(hostController: NavHostController) {
        interactorNavigation.goWithdraw(hostController)
    }

    /**
     * Repeats the card lookup from navigateTransferAll without the delay-sheet check, since the
     * user already saw the sheet.
     */
    fun proceedWithTransferAllFromSheet(sum: Double, hostController: NavHostController) {
        setupCard(
            actionEmpty = {
                interactorNavigation.goToEmptyCard(hostController, sum)
            },
            actionCard = { card ->
                interactorNavigation.goToCard(hostController, card, sum)
            }
        )
    }

    /**
     * ErrorSmz only shows a sheet. ErrorCard opens the card flow without a sum. ErrorCheck and
     * ErrorPartnership emit WalletStateProfileTab before navigating. Every other status is only
     * logged.
     */
    fun navigateStatus(status: TransferStatusState, hostController: NavHostController) {
        viewModelScope.launch {
            when (status) {
                TransferStatusState.ErrorSmz -> _state.value = WalletShowItem(stringProvider.smzSheet())
                TransferStatusState.ErrorCard -> setupCard(
                    actionEmpty = {
                        interactorNavigation.goToEmptyCard(hostController)
                    },
                    actionCard = { item ->
                        interactorNavigation.goToCard(hostController, item)
                    }
                )
                TransferStatusState.ErrorCheck -> {
                    _state.value = WalletStateProfileTab
                    interactorNavigation.goToSupport(hostController)
                }
                TransferStatusState.ErrorPartnership -> {
                    _state.value = WalletStateProfileTab
                    val data = stringProvider.tutorialPartnerItem()
                    interactorNavigation.goToTutorial(data, hostController)
                }
                else -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    fun navigateTax() {
        interactorNavigation.goToTax()
    }

    fun navigateTasks(hostController: NavHostController) {
        interactorNavigation.goToTasks(hostController)
    }

    /**
     * The progress loader is turned on synchronously, and then interactor.reloadCard() runs in a
     * coroutine. Both branches turn the loader off and emit WalletStateProfileTab before calling
     * the callback, so navigation starts after those states are sent. The callback receives the
     * card only in the CardItem branch.
     */
    private fun setupCard(actionEmpty: () -> Unit, actionCard: (CardViewItem) -> Unit) {
        _state.value = WalletProgressLoader(true)
        viewModelScope.launch {
            when (val state = interactor.reloadCard()) {
                is CardState.CardEmpty -> {
                    _state.value = WalletProgressLoader(false)
                    _state.value = WalletStateProfileTab
                    actionEmpty()
                }
                is CardState.CardItem -> {
                    _state.value = WalletProgressLoader(false)
                    _state.value = WalletStateProfileTab
                    actionCard(state.item)
                }
            }
        }
    }

    private fun openScreen() {
        // Uses getOpenParams, unlike the click events, which pass getExecutorParams.
        analytics.uiEvent(RemoteScreenType.EXECUTOR_WALLET, EventType.Show, interactor.getOpenParams())
    }
}
