/*
 * Loads the executor's payment lists for the payments screen, one list for each PaymentsStatus
 * tab, and turns them into view items grouped by month. loadPayments picks a private loader for
 * the status. Each loader calls the repository and maps the returned state to a PaymentsState. On
 * success it hands the new items to a views helper, which adds them to that tab's cache set and
 * maps and regroups the whole cache. Since the caches only grow until clearPayments empties them,
 * each later call returns every item loaded so far. processPaymentCheck reads the History cache,
 * so it sees only items that loadPayments has already fetched for History.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain

import javax.inject.Inject
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.HistoryPaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentAgreementItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentHistoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.main.domain.entity.UserEntity
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsInteractor
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsRepository
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsRouter
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.GetPendingHistoryError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.GetPendingHistoryErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.GetPendingHistorySuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsAgreementCompleted
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsAgreementError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsAgreementErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsAgreementSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryCheckDisable
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryCheckEmpty
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryCheckExist
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryCompleted
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryState
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistorySuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsRequestsCompleted
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsRequestsError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsRequestsErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsRequestsSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsState
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsStateCompletedSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsStateError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsStateErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsStateSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.RatingNeedEntity
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.RatingNeedSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.stringProvider.PaymentsStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsErrorState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsInfoItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import com.seldevex.dap.mobile.uikit.utils.capitalize

/**
 * Keeps the five caches as instance state, so results depend on the order of loadPayments and
 * clearPayments calls on the same instance. Nothing here synchronizes access to the sets.
 */
class PaymentsInteractor @Inject constructor(
    private val repository: IPaymentsRepository,
    private val router: IPaymentsRouter,
    private val storageManager: StorageManager,
    private val userSessionInteractor: IUserSessionInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val helpInteractor: IHelpInteractor,
    private val mapToView: MapToView,
    private val stringProvider: PaymentsStringProvider
) : IPaymentsInteractor {

    /**
     * The caches are sets, so an item fetched twice is kept once only when its type's equals
     * treats the two copies as equal. mutableSetOf keeps insertion order, so the mapped output
     * follows load order.
     */
    private val cachePendingPayments = mutableSetOf<PaymentHistoryItem>()
    private val cacheApprovalPayments = mutableSetOf<PaymentHistoryItem>()
    private val cacheHistoryPayments = mutableSetOf<PaymentHistoryItem>()
    private val cacheRequestsPayments = mutableSetOf<PaymentRequestItem>()
    /**
     * The size of this set is also the offset for the next agreement request, so clearing it
     * restarts agreements at zero.
     */
    private val cacheAgreementPayments = mutableSetOf<PaymentAgreementItem>()

    /**
     * The toggle is read again on every access, so a change between calls switches both the
     * History endpoint and the segments returned by loadSegments.
     */
    private val isAsyncFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureAsyncFns)

    override suspend fun getExecutor(): UserEntity {
        return userSessionInteractor.loadExecutorProfile()
    }

    override fun checkNeedShowHelpDialog(type: HelpType): Boolean {
        return helpInteractor.checkNeedShowHelpDialog(type)
    }

    override fun updateHelpDialogState(type: HelpType) {
        helpInteractor.updateHelpDialogState(type)
    }

    /**
     * Sends the executor id from stored user data as a string under the ExecutorId tag.
     */
    override fun getEventParams(): Map<String, String> {
        val id = storageManager.getUserData().id
        return mapOf(ParameterType.ExecutorId.tag to id.toString())
    }

    override fun getBannerInfo(user: UserData): PaymentsInfoItem {
        return mapToView.mapPaymentsInfoBanner(user)
    }

    override suspend fun loadPayments(
        page: Int,
        status: PaymentsStatus
    ): PaymentsState {
        // With no executor in the session it returns PaymentsStateErrorLoad and makes no
        // repository call.
        val user = userSessionInteractor.getExecutor()
        if (user == null) {
            return PaymentsStateErrorLoad
        } else {
            val executorId = user.id
            // uuid is the stored token. Pending and History are keyed by the executor's numeric id,
            // and the other lists by this token.
            val uuid = getUuid()
            // The when covers every PaymentsStatus, so a new status needs a branch here. Pending
            // ignores page. Agreement takes the cache size as its offset, so after two full loads
            // of 20 items the third request asks from offset 40.
            return when (status) {
                PaymentsStatus.Pending -> getPendingHistory(executorId, status)
                PaymentsStatus.Approval -> getApprovalHistory(uuid, page, status)
                PaymentsStatus.History -> getHistory(executorId, page, status)
                // agreements are paged by offset, the number of items already loaded
                PaymentsStatus.Agreement -> getAgreementHistory(
                    uuid,
                    cacheAgreementPayments.size,
                    status
                )
                PaymentsStatus.Requests -> getRequests(uuid, page, status)
            }
        }
    }

    /**
     * Segments exist only when the async feature is on and the tab is History or Requests. Every
     * other case returns an empty list without touching stringProvider.
     */
    override suspend fun loadSegments(type: PaymentsStatus): List<SegmentItem> {
        return when {
            isAsyncFeature -> {
                when (type) {
                    PaymentsStatus.History -> {
                        stringProvider.getSegments(type)
                    }

                    PaymentsStatus.Requests -> {
                        stringProvider.getSegments(type)
                    }

                    else -> {
                        emptyList()
                    }
                }
            }

            else -> {
                emptyList()
            }
        }
    }

    /**
     * Empties all five caches. Call it before reloading a list from the start, or old items remain
     * in every result and the agreement offset stays above zero.
     */
    override fun clearPayments() {
        cacheAgreementPayments.clear()
        cachePendingPayments.clear()
        cacheApprovalPayments.clear()
        cacheHistoryPayments.clear()
        cacheRequestsPayments.clear()
    }

    private suspend fun getPendingHistory(entityId: Int, status: PaymentsStatus): PaymentsState {
        // The pending request has fixed arguments and no page or limit, yet its result is still
        // merged into cachePendingPayments like the paged lists.
        val stateEntity = repository.getPendingHistory(
            entityId,
            "Executor",
            "id",
            "INTERNAL"
        )
        // The pending state has no completed variant, so success always yields
        // PaymentsStateSuccess.
        return when (stateEntity) {
            is GetPendingHistoryError -> {
                PaymentsStateError(stateEntity.error)
            }

            GetPendingHistoryErrorLoad -> {
                PaymentsStateErrorLoad
            }

            is GetPendingHistorySuccess -> {
                val views = getPendingPaymentsViews(stateEntity.items, status)
                PaymentsStateSuccess(views)
            }
        }
    }

    /**
     * The page parameter is the offset that loadPayments passes from the cache size, not a page
     * number.
     */
    private suspend fun getAgreementHistory(
        uuid: String,
        page: Int,
        status: PaymentsStatus
    ): PaymentsState {
        val stateEntity = repository.getPaymentsAgreement(uuid, page, LIMIT)
        // Success and Completed build identical views. They differ only in whether the views are
        // wrapped as PaymentsStateSuccess or PaymentsStateCompletedSuccess.
        return when (stateEntity) {
            is PaymentsAgreementError -> {
                PaymentsStateError(stateEntity.message)
            }

            PaymentsAgreementErrorLoad -> {
                PaymentsStateErrorLoad
            }

            is PaymentsAgreementSuccess -> {
                val views = getAgreementPaymentsViews(stateEntity.items, status)
                PaymentsStateSuccess(views)
            }

            is PaymentsAgreementCompleted -> {
                val views = getAgreementPaymentsViews(stateEntity.items, status)
                PaymentsStateCompletedSuccess(views)
            }
        }
    }

    private suspend fun getHistory(entityId: Int, page: Int, status: PaymentsStatus): PaymentsState {
        // Both endpoints take the numeric executor id, the "Executor" type, LIMIT and the
        // "id,desc" sort, and return the same state types. The toggle therefore changes only the
        // source of the data.
        val stateEntity = if (isAsyncFeature) {
            repository.getTransferHistory(
                entityId,
                "Executor",
                page, LIMIT, "id,desc"
            )
        } else {
            repository.getPaymentsHistory(
                entityId,
                "Executor",
                page, LIMIT, "id,desc"
            )
        }
        return when (stateEntity) {
            is PaymentsHistoryError -> {
                PaymentsStateError(stateEntity.message)
            }

            PaymentsHistoryErrorLoad -> {
                PaymentsStateErrorLoad
            }

            is PaymentsHistorySuccess -> {
                val views = getHistoryPaymentsViews(stateEntity.items, status)
                PaymentsStateSuccess(views)
            }

            is PaymentsHistoryCompleted -> {
                val views = getHistoryPaymentsViews(stateEntity.items, status)
                PaymentsStateCompletedSuccess(views)
            }
        }
    }

    private suspend fun getRequests(uuid: String, page: Int, status: PaymentsStatus): PaymentsState {
        val stateEntity = repository.getTransferRequests(uuid, page, LIMIT)
        return when (stateEntity) {
            is PaymentsRequestsError -> {
                PaymentsStateError(stateEntity.message)
            }

            PaymentsRequestsErrorLoad -> {
                PaymentsStateErrorLoad
            }

            is PaymentsRequestsSuccess -> {
                val views = getRequestsPaymentsViews(stateEntity.items, status)
                PaymentsStateSuccess(views)
            }

            is PaymentsRequestsCompleted -> {
                val views = getRequestsPaymentsViews(stateEntity.items, status)
                PaymentsStateCompletedSuccess(views)
            }
        }
    }

    private suspend fun getApprovalHistory(
        entityId: String,
        page: Int,
        status: PaymentsStatus
    ): PaymentsState {
        // This overload takes the stored token and no entity type, unlike the History call. Its
        // items are still PaymentHistoryItem and go to the approval cache.
        val stateEntity =
            repository.getPaymentsHistory(entityId, page, LIMIT, "id,desc")
        return when (stateEntity) {
            is PaymentsHistoryError -> {
                PaymentsStateError(stateEntity.message)
            }

            PaymentsHistoryErrorLoad -> {
                PaymentsStateErrorLoad
            }

            is PaymentsHistorySuccess -> {
                val views = getApprovalPaymentsViews(stateEntity.items, status)
                PaymentsStateSuccess(views)
            }

            is PaymentsHistoryCompleted -> {
                val views = getApprovalPaymentsViews(stateEntity.items, status)
                PaymentsStateCompletedSuccess(views)
            }
        }
    }

    /**
     * Works the same way as the other views helpers. It adds the new items, maps the entire cache,
     * and groups the results by the capitalized month label from getSortMonth. With 20 cached
     * items and 5 new ones, all 25 are mapped again. groupBy keeps keys in order of first
     * appearance and items in cache order.
     */
    private fun getPendingPaymentsViews(
        payments: List<PaymentHistoryItem>,
        status: PaymentsStatus
    ): Map<String, List<PaymentsItem>> {
        cachePendingPayments.addAll(payments)
        val mappedPayments =
            cachePendingPayments.map { mapToView.mapPendingPayments(it, status) }
        return mappedPayments.groupBy { item ->
            stringProvider.getSortMonth(item.date)
                .capitalize()
        }
    }

    /**
     * Grows cacheAgreementPayments, which also moves the offset that the next loadPayments call
     * for Agreement will send.
     */
    private fun getAgreementPaymentsViews(
        payments: List<PaymentAgreementItem>,
        status: PaymentsStatus
    ): Map<String, List<PaymentsItem>> {
        cacheAgreementPayments.addAll(payments)
        val mappedPayments =
            cacheAgreementPayments.map { mapToView.mapAgreementPayment(it, status) }
        return mappedPayments.groupBy { item ->
            stringProvider.getSortMonth(item.date).capitalize()
        }
    }

    /**
     * This cache is the one processPaymentCheck searches, so only items added here can open
     * checks.
     */
    private fun getHistoryPaymentsViews(
        payments: List<PaymentHistoryItem>,
        status: PaymentsStatus
    ): Map<String, List<PaymentsItem>> {
        cacheHistoryPayments.addAll(payments)
        val mappedPayments = cacheHistoryPayments.map { mapToView.mapHistoryPayment(it, status) }
        return mappedPayments.groupBy { item ->
            stringProvider.getSortMonth(item.date)
                .capitalize()
        }
    }

    /**
     * Request items have their own cache type but are grouped by month exactly as history items
     * are.
     */
    private fun getRequestsPaymentsViews(
        payments: List<PaymentRequestItem>,
        status: PaymentsStatus
    ): Map<String, List<PaymentsItem>> {
        cacheRequestsPayments.addAll(payments)
        val mappedPayments =
            cacheRequestsPayments.map { mapToView.mapRequestsPayment(it, status) }
        return mappedPayments.groupBy { item ->
            stringProvider.getSortMonth(item.date)
                .capitalize()
        }
    }

    /**
     * Approval items share PaymentHistoryItem with History but are mapped with mapApprovalPayment
     * and kept apart from cacheHistoryPayments.
     */
    private fun getApprovalPaymentsViews(
        payments: List<PaymentHistoryItem>,
        status: PaymentsStatus
    ): Map<String, List<PaymentsItem>> {
        cacheApprovalPayments.addAll(payments)
        val mappedPayments = cacheApprovalPayments.map { mapToView.mapApprovalPayment(it, status) }
        return mappedPayments.groupBy { item ->
            stringProvider.getSortMonth(item.date)
                .capitalize()
        }
    }

    /**
     * Only History asks the repository, with the stored token. Every other tab gets
     * RatingNeedSuccess(false) without a request.
     */
    override suspend fun checkNeedRating(type: PaymentsStatus): RatingNeedEntity {
        return when (type) {
            PaymentsStatus.History -> {
                repository.checkNeedRating(getUuid())
            }

            else -> {
                RatingNeedSuccess(false)
            }
        }
    }

    /**
     * Goes to the rating screen with true only for History when rating is needed. In every other
     * case it goes back.
     */
    override fun goToAppRating(needRating: Boolean, type: PaymentsStatus) {
        when {
            type == PaymentsStatus.History && needRating -> {
                router.routAppRating(true)
            }

            else -> {
                router.routBack()
            }
        }
    }
    /**
     * Here going back always comes first, through the given host controller. The rating route
     * follows with false only for History when rating is needed.
     */
    override fun goToAppRating(needRating: Boolean, type: PaymentsStatus,hostController: NavHostController) {
        when {
            type == PaymentsStatus.History && needRating -> {
                router.routBack(hostController)
                router.routAppRating(false)
            }

            else -> {
                router.routBack(hostController)
            }
        }
    }

    /**
     * Returns PaymentsHistoryCheckDisable for any item not on the History tab, for a history item
     * missing from the cache, and for UNAPPROVED or DENIED payments. Otherwise it returns Empty
     * when there are no checks, or it routes to the checks and returns Exist.
     */
    override suspend fun processPaymentCheck(item: PaymentsItem): PaymentsHistoryState {
        return if (item.state != PaymentsStatus.History) {
            PaymentsHistoryCheckDisable
        } else {
            // Does a linear search of the cached history by id and takes the first match. After
            // clearPayments no item is found until History loads again.
            val paymentItem = cacheHistoryPayments.find { it.id == item.id }
            if (paymentItem != null) {
                when (paymentItem.status) {
                    HistoryPaymentStatus.UNAPPROVED, HistoryPaymentStatus.DENIED -> {
                        PaymentsHistoryCheckDisable
                    }

                    else -> {
                        if (paymentItem.checks.isEmpty()) {
                            PaymentsHistoryCheckEmpty
                        } else {
                            // A single check is routed on its own. Two or more are routed as the
                            // whole list.
                            if (paymentItem.checks.size == 1) {
                                router.routPaymentCheck(paymentItem.checks.first())
                            } else {
                                router.routPaymentCheck(paymentItem.checks)
                            }
                            PaymentsHistoryCheckExist
                        }
                    }
                }
            } else {
                PaymentsHistoryCheckDisable
            }
        }
    }

    /**
     * Uses the user id from storage, not the session executor. Only the first card returned is
     * shown, and an empty list becomes CardsEmptyState.
     */
    override suspend fun getCards(): CardsState {
        val userID = storageManager.getUserData().id

        val entity = repository.getCards(userID)
        return when (entity) {
            is CardsError -> CardsErrorState(entity.message)
            is CardsSuccess -> {
                val data = entity.items
                if (data.isEmpty()) {
                    CardsEmptyState
                } else {
                    val card = data.first()

                    CardsSuccessState(item = card, itemView = mapCardView(card))
                }
            }
        }
    }

    /**
     * Shows only the last four digits. A null number becomes an empty string, and a number shorter
     * than four characters is kept whole; for example "1234567812345678" gives "5678".
     */
    private fun mapCardView(card: CardData): CardViewItem {
        val number = card.openCardNumber
            .orEmpty().takeLast(4)
        val num = stringProvider.cardNumber(card.paymentSystem, number)
        val date = stringProvider.dateCardFormat()
        return CardViewItem(card = card, pattern = date, numberText = num)
    }

    private fun getUuid(): String {
        return storageManager.getToken()
    }

    companion object {
        /**
         * Page size for every paged request: History, Approval, Requests and Agreement.
         */
        private const val LIMIT = 20
    }
}
