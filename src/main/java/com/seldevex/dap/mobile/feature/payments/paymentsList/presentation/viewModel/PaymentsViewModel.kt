/*
 * Drives a payments list screen by pushing PaymentsViewModelState events through one LiveData that
 * the UI observes. The full setup stores the inputs, loads the user and then either the card
 * number or the banner data, and finally emits the screen item and segments and starts
 * loadPayments. loadPayments resets paging and picks one of three loaders by the current type.
 * Each loader emits its result and, once its coroutine finishes, clears the matching spinner
 * through hideLoader. Paging state (pageNumber, needLoadMoreData), the cached history and the
 * rating flag are shared mutable fields that these coroutines update on viewModelScope.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.main.domain.entity.UserSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsInteractor
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryCheckDisable
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryCheckEmpty
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryCheckExist
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsStateCompletedSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsStateError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsStateErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsStateSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.RatingNeedError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.RatingNeedSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.stringProvider.PaymentsStringProvider
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.data.PaymentsScreenViewModelItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccessState
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus

import timber.log.Timber
import javax.inject.Inject

class PaymentsViewModel @Inject constructor(
    private val interactor: IPaymentsInteractor,
    private val stringProvider: PaymentsStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Backing field written only inside this class, while the UI reads the read-only state view,
     * so every screen change arrives as one state object.
     */
    private val _state = MutableLiveData<PaymentsViewModelState>()
    val state: LiveData<PaymentsViewModelState> = _state

    /**
     * Stays null until setup runs; loadUser may overwrite it with a value derived from the loaded
     * user.
     */
    private var totalSum: Double? = null

    private var type: PaymentsStatus = PaymentsStatus.Approval

    private var paymentsHistory: Map<String, List<PaymentsItem>> = mapOf()
    private var needLoadMoreData = false
    /**
     * When true, loadUser recomputes totalSum from the user's amounts instead of keeping the value
     * passed to setup.
     */
    private var needLoadData = false
    /**
     * Count of pages loaded so far. It is 0 before the first response, and each successful
     * response increments it, so it is also the index of the next page to request.
     */
    private var pageNumber = 0
    private var needAppRating = false
    private var cardName: String = ""
    private var currentUser: UserData = UserData()

    /**
     * Built again on every read from the current type, so it follows tab switches without being
     * stored.
     */
    val screenItem: PaymentsScreenViewModelItem get() = stringProvider.getScreenItem(type)

    fun setup(
        cardName: String,
        totalSum: Double,
        currentUser: UserData?,
        type: PaymentsStatus,
        needLoadData: Boolean,
    ) {
        this.cardName = cardName
        this.totalSum = totalSum
        this.currentUser = currentUser ?: UserData()
        this.type = type
        this.needLoadData = needLoadData

        // loadUser runs asynchronously and only triggers setupTotalSum once it completes, so the
        // card number or banner arrives independently of the payments load started below.
        loadUser()

        setup()
    }

    fun setup(segmentId: Int) {
        // Segment 0 maps to Requests; any other index, not only 1, maps to History.
        type = if (segmentId == 0) PaymentsStatus.Requests else PaymentsStatus.History

        setup()
    }

    fun setup() {
        viewModelScope.launch {
            _state.value = PaymentsViewModelState.SetupScreenItem(
                stringProvider.getScreenItem(type),
                type
            )

            val segments = interactor.loadSegments(type)
            _state.value = PaymentsViewModelState.SetupSegments(segments)
        }

        loadPayments()
    }

    /**
     * The screen item and segments are built from the passed type, which is also stored so
     * loadPayments uses it.
     */
    fun setupTabs(type: PaymentsStatus) {
        this.type = type

        viewModelScope.launch {
            _state.value = PaymentsViewModelState.SetupScreenItem(
                stringProvider.getScreenItem(type),
                type
            )

            val segments = interactor.loadSegments(type)
            _state.value = PaymentsViewModelState.SetupSegments(segments)
        }

        loadPayments()
    }

    fun loadPayments(alreadyShowLoading: Boolean = false) {
        // Paging and the cached history are reset before the coroutine starts, so loadMorePayments
        // and showHelpDialog see a fresh first page even while the request is still running.
        pageNumber = 0
        paymentsHistory = mapOf()

        viewModelScope.launch {
            interactor.clearPayments()

            // A caller that already shows a pull-style indicator passes true, so the top loader is
            // used instead of the full-screen one; hideLoader later clears the same kind of
            // loader.
            if (!alreadyShowLoading) {
                _state.value = PaymentsViewModelState.PaymentsLoad(true)
            } else {
                _state.value = PaymentsViewModelState.PaymentsTopLoad(true)
            }

            when (type) {
                PaymentsStatus.Approval, PaymentsStatus.History, PaymentsStatus.Requests -> {
                    loadHistoryPaymentsByType(alreadyShowLoading, pageNumber)
                }
                PaymentsStatus.Pending -> {
                    loadPendingPayments(alreadyShowLoading, pageNumber)
                }
                PaymentsStatus.Agreement -> {
                    loadAgreementPayments(alreadyShowLoading, pageNumber)
                }
            }
        }
    }

    fun loadMorePayments() {
        // needLoadMoreData is set only by the history and agreement loaders, and it becomes false
        // when the interactor reports the final page.
        if (needLoadMoreData) {
            viewModelScope.launch {
                _state.value = PaymentsViewModelState.PaymentsBottomLoad(true)

                when (type) {
                    PaymentsStatus.Approval, PaymentsStatus.History, PaymentsStatus.Requests -> {
                        loadHistoryPaymentsByType(true, pageNumber)
                    }
                    PaymentsStatus.Agreement -> {
                        loadAgreementPayments(true, pageNumber)
                    }
                    // Pending payments are not paged, so this branch sends no request and only
                    // clears the bottom loader it just showed.
                    PaymentsStatus.Pending -> {
                        _state.value = PaymentsViewModelState.PaymentsBottomLoad(false)
                    }
                }
            }
        }
    }

    fun navigateToAppRating() {
        // The flag is passed and then cleared, so a rating prompt is requested at most once per
        // positive rating check.
        interactor.goToAppRating(needAppRating, type)
        needAppRating = false
    }

    fun navigateToAppRating(hostController: NavHostController) {
        interactor.goToAppRating(needAppRating, type, hostController)
        needAppRating = false
    }

    fun navigateToPaymentCheck(item: PaymentsItem) {
        viewModelScope.launch {
            // An empty check opens the empty-check state and logs a tap, an existing check only
            // logs the tap, and a disabled check does neither.
            when (interactor.processPaymentCheck(item)) {
                is PaymentsHistoryCheckEmpty -> {
                    _state.value = PaymentsViewModelState.ShowEmptyCheck
                    eventTapPaymentCheck()
                }

                is PaymentsHistoryCheckExist -> {
                    eventTapPaymentCheck()
                }

                is PaymentsHistoryCheckDisable -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    fun showHelpDialog() {
        // Shown only on the History tab when the first page produced items. pageNumber is at most
        // 1 at that point, so the dialog is not offered after further pages have loaded.
        if (paymentsHistory.isNotEmpty() && pageNumber <= 1 && type == PaymentsStatus.History) {
            val type = HelpType.PROFILE_PAYMENTS

            if (interactor.checkNeedShowHelpDialog(type)) {
                _state.value = PaymentsViewModelState.ShowHelpDialog

                // The shown state is recorded through the interactor right after the dialog event,
                // and the overlay analytics event follows.
                interactor.updateHelpDialogState(type)
                eventOverlayOpen()
            }
        }
    }

    private fun loadAgreementPayments(alreadyShowLoading: Boolean, pageNumber: Int) {
        viewModelScope.launch {
            // Uses the interactor's default page
            when (val response = interactor.loadPayments(status = type)) {
                is PaymentsStateSuccess -> {
                    // The qualified name is needed because the parameter pageNumber shadows the
                    // field. The parameter stays at the value passed in, so hideLoader picks the
                    // loader that matches the request that was started.
                    this@PaymentsViewModel.pageNumber++
                    needLoadMoreData = true
                    _state.value = PaymentsViewModelState.SetupPayments(response.items)
                }
                is PaymentsStateCompletedSuccess -> {
                    this@PaymentsViewModel.pageNumber++
                    needLoadMoreData = false
                    _state.value = PaymentsViewModelState.SetupPayments(response.items)
                }
                is PaymentsStateError -> {
                    _state.value = PaymentsViewModelState.ShowError(response.message)
                }
                is PaymentsStateErrorLoad -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }.invokeOnCompletion {
            // Runs whether the coroutine succeeded, failed or was cancelled, so the loader shown
            // for this request is always cleared.
            hideLoader(alreadyShowLoading, pageNumber)
        }
    }

    private fun loadHistoryPaymentsByType(alreadyShowLoading: Boolean, pageNumber: Int) {
        viewModelScope.launch {
            val response = when (type) {
                PaymentsStatus.Approval, PaymentsStatus.History, PaymentsStatus.Requests -> {
                    interactor.loadPayments(pageNumber, type)
                }
                else -> return@launch
            }

            when (response) {
                is PaymentsStateSuccess -> {
                    this@PaymentsViewModel.pageNumber++
                    needLoadMoreData = true
                    // The cache is replaced with the returned map rather than merged.
                    // showHelpDialog only checks that it is not empty.
                    paymentsHistory = response.items
                    _state.value = PaymentsViewModelState.SetupPayments(response.items)
                    // Started as a separate coroutine, so needAppRating may change after the
                    // payments have already been emitted.
                    checkNeedRating()
                }
                is PaymentsStateCompletedSuccess -> {
                    this@PaymentsViewModel.pageNumber++
                    needLoadMoreData = false
                    paymentsHistory = response.items
                    _state.value = PaymentsViewModelState.SetupPayments(response.items)
                    checkNeedRating()
                }
                is PaymentsStateError -> {
                    needAppRating = false
                    _state.value = PaymentsViewModelState.ShowError(response.message)
                    // An empty map is emitted only for a failed first page, so the screen shows an
                    // empty list. A failure on a later page keeps the rows already shown.
                    if (pageNumber == 0) {
                        _state.value = PaymentsViewModelState.SetupPayments(mapOf())
                    }
                }
                is PaymentsStateErrorLoad -> {
                    needAppRating = false
                    if (pageNumber == 0) {
                        _state.value = PaymentsViewModelState.SetupPayments(mapOf())
                    }
                }
            }
        }.invokeOnCompletion {
            hideLoader(alreadyShowLoading, pageNumber)
        }
    }

    private fun loadPendingPayments(alreadyShowLoading: Boolean, pageNumber: Int) {
        viewModelScope.launch {
            // No page is passed, and the paging fields are never touched here, so pending results
            // always replace the list.
            when (val response = interactor.loadPayments(status = type)) {
                is PaymentsStateError -> {
                    _state.value = PaymentsViewModelState.ShowError(response.message)
                }
                is PaymentsStateErrorLoad -> {
                    showAnswerError()
                }
                is PaymentsStateSuccess -> {
                    _state.value = PaymentsViewModelState.SetupPayments(response.items)
                }
                is PaymentsStateCompletedSuccess -> {
                    _state.value = PaymentsViewModelState.SetupPayments(response.items)
                }
            }
        }.invokeOnCompletion {
            hideLoader(alreadyShowLoading, pageNumber)
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            when (val response = interactor.getExecutor()) {
                is UserSuccess -> {
                    currentUser = response.user

                    if (needLoadData) {
                        // Missing amounts count as zero. For example, total 100, available 30 and
                        // deposit pending 20 give totalSum 50.
                        val totalAmount = response.user.totalAmount ?: 0.0
                        val amount = response.user.availableAmount ?: 0.0
                        val depositPendingAmount = response.user.depositPendingAmount ?: 0.0

                        totalSum = totalAmount
                            .minus(amount)
                            .minus(depositPendingAmount)
                    }
                }
                else -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }.invokeOnCompletion {
            // Runs even when getExecutor does not return UserSuccess. In that case currentUser
            // keeps the value from setup, or a default UserData.
            setupTotalSum()
        }
    }

    private fun setupTotalSum() {
        viewModelScope.launch {
            when (type) {
                PaymentsStatus.Pending, PaymentsStatus.History,
                PaymentsStatus.Requests, PaymentsStatus.Agreement,
                -> {
                    val response = interactor.getCards()
                    // Any response other than a successful cards response gives an empty card
                    // number, so SetupTotalSum is still emitted.
                    val cardNumber = if (response is CardsSuccessState) {
                        response.itemView.numberText
                    } else {
                        ""
                    }

                    _state.value = PaymentsViewModelState.SetupTotalSum(cardNumber)
                }
                PaymentsStatus.Approval -> {
                    // Approval shows banner data built from currentUser instead of a card number.
                    // Because this runs after loadUser completes, it uses the loaded user when
                    // that call succeeded.
                    setupPaymentsData()
                }
            }
        }
    }

    private fun setupPaymentsData() {
        viewModelScope.launch {
            _state.value = PaymentsViewModelState.SetupPaymentsData(
                interactor.getBannerInfo(currentUser)
            )
        }
    }

    private fun showAnswerError() {
        // The dialog cannot be dismissed by tapping outside it and has both buttons; its confirm
        // action only writes a debug log.
        _state.value = PaymentsViewModelState.ShowCancelDialog(
            stringProvider.paymentError(),
            cancelable = false,
            hasNegative = true,
            stringProvider.cancel(),
            stringProvider.ok()
        ) {
            Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
    }

    private fun hideLoader(alreadyShowLoading: Boolean, pageNumber: Int) {
        // Order matters here. A request without its own indicator clears the full-screen loader,
        // then page 0 clears the top loader, and any later page clears the bottom one. For
        // example, loadMorePayments on page 1 shows PaymentsBottomLoad(true) and ends with
        // PaymentsBottomLoad(false).
        _state.value = when {
            !alreadyShowLoading -> {
                PaymentsViewModelState.PaymentsLoad(false)
            }
            pageNumber == 0 -> {
                PaymentsViewModelState.PaymentsTopLoad(false)
            }
            else -> {
                PaymentsViewModelState.PaymentsBottomLoad(false)
            }
        }
    }

    private fun checkNeedRating() {
        viewModelScope.launch {
            // An error response resets the flag to false, so a failed check never leaves an
            // earlier true value behind.
            needAppRating = when (val response = interactor.checkNeedRating(type)) {
                is RatingNeedSuccess -> {
                    response.needRating
                }
                is RatingNeedError -> {
                    false
                }
            }
        }
    }

    private fun eventTapPaymentCheck() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PAYMENTS_PAYOUT_LIST,
            EventType.Click,
            interactor.getEventParams()
        )
    }

    private fun eventOverlayOpen() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PAYMENTS_PAYOUT_LIST_OVERLAY,
            EventType.Show,
            interactor.getEventParams()
        )
    }
}
