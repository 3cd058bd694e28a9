/*
 * Runs the transfer check as a chain of steps: self-employment check, then partnership check, then
 * partnership setup or the money transfer for the stored ids and card, each routing through the
 * interactor to the next screen. Call setup before startTransfer, because transferMoney reads the
 * ids and cardId that setup stores. Each step posts a state to LiveData before it waits on the
 * interactor. Each later step starts its own coroutine in viewModelScope, so all of them stop when
 * the view model is cleared. Every error result routes to the FNS access error screen.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipSuccess
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableInteractor
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.CheckPartnershipError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneyError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneyLimitError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneySuccess
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserNotPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPendingPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.stringProvider.CheckingTransferAvailableStringProvider
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.data.CheckingTransferAvailableStrings
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserNotSelfEmployment
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserSelfEmployment

import kotlinx.coroutines.delay

class CheckingTransferAvailableViewModel @Inject constructor(
    private val interactor: ICheckingTransferAvailableInteractor,
    private val stringProvider: CheckingTransferAvailableStringProvider
) : BaseViewModel() {

    /**
     * The mutable state is private, so only the steps below set it; observers get the read-only
     * view below.
     */
    private val _state = MutableLiveData<CheckingTransferAvailableViewModelState>()
    val state: LiveData<CheckingTransferAvailableViewModelState>
        get() = _state

    /**
     * Stays empty until setup is called.
     */
    private var cardId = ""
    private var ids = arrayListOf<Int>()

    val screenItem: CheckingTransferAvailableStrings
        get() = stringProvider.getScreenItem()

    /**
     * Clears the list before adding, so calling setup again replaces the previous ids. addAll
     * copies the elements, so later changes to the caller's list do not reach the transfer.
     */
    fun setup(ids: List<Int>, cardId: String) {
        this.ids.apply {
            clear()
            addAll(ids)
        }
        this.cardId = cardId
    }

    fun startTransfer(navHostController: NavHostController) {
        viewModelScope.launch {
            // Set before the suspend call, so observers see the check running while the interactor
            // works.
            _state.value = CheckSelfEmployment
            when (interactor.checkSelfEmployment()) {
                is CheckSelfEmploymentError -> interactor.routFNSAccessError(navHostController)
                UserNotSelfEmployment -> interactor.routSelfEmployment(navHostController)
                // Only a self-employed user goes on to the partnership check; the other results
                // leave this flow through routing.
                UserSelfEmployment -> checkPartnership(navHostController)
            }
        }
    }

    private fun checkPartnership(navHostController: NavHostController) {
        viewModelScope.launch {
            _state.value = CheckPartnership
            when (interactor.checkPartnership()) {
                is CheckPartnershipError -> interactor.routFNSAccessError(navHostController)
                // A user with no partnership gets one set up, while a user whose partnership is
                // pending is only routed. Neither case reaches transferMoney in this run.
                UserNotPartnership -> setupPartnership(navHostController)
                UserPendingPartnership -> interactor.routNotPartnership(navHostController)
                UserPartnership -> transferMoney(navHostController)
            }
        }
    }

    private fun setupPartnership(navHostController: NavHostController) {
        viewModelScope.launch {
            // Posts no state of its own, so observers keep seeing CheckPartnership while the setup
            // runs. Success routes to the not-partnership screen, not to the transfer.
            when (interactor.setupPartnership()) {
                is SetupPartnershipError -> interactor.routFNSAccessError(navHostController)
                SetupPartnershipSuccess -> interactor.routNotPartnership(navHostController)
            }
        }
    }

    private fun transferMoney(navHostController: NavHostController) {
        viewModelScope.launch {
            _state.value = ProcessingTransfer
            // Sends the ids and cardId that setup stored.
            when(interactor.transferMoney(ids, cardId)){
                is TransferMoneyError,
                is TransferMoneyLimitError -> interactor.routFNSAccessError(navHostController)
                // Posts FinishTransfer, waits DELAY_AFTER_TRANSFER_SUCCESS_MS (300 ms), then
                // routes, so observers see the finished state before navigation.
                TransferMoneySuccess -> {
                    _state.value = FinishTransfer
                    delay(DELAY_AFTER_TRANSFER_SUCCESS_MS)
                    interactor.routTransferSuccess(navHostController)
                }
            }
        }
    }

    fun navigateBack(navController: NavHostController) {
        interactor.routBack(navController)
    }

    companion object {
        /**
         * Time in milliseconds that FinishTransfer stays visible before routing to the success
         * screen.
         */
        private const val DELAY_AFTER_TRANSFER_SUCCESS_MS = 300L
    }
}
