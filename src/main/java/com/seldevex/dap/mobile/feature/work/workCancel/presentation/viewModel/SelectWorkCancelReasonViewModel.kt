/*
 * Runs the screen where a user picks why a task is being cancelled, and exposes each screen state
 * through one LiveData. setup stores the vacancy and activity ids, logs a show event and posts the
 * loaded reasons. selectReason checks the input, logs the cancellation and calls sendCancelReason.
 * A failed send goes back, while a successful one shows a recommender sheet or goes back.
 * Analytics params and the send request read the stored ids, so setup should run first.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonInteractor
import com.seldevex.dap.mobile.feature.work.workCancel.domain.entity.SendReasonError
import com.seldevex.dap.mobile.feature.work.workCancel.domain.entity.SendReasonSuccess
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.provider.CancellationReasonStringProvider
import kotlinx.coroutines.Dispatchers

class SelectWorkCancelReasonViewModel @Inject constructor(
    private val interactor: ISelectWorkCancelReasonInteractor,
    private val stringProvider: CancellationReasonStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Only this class writes states; the view observes the read-only state below.
     */
    private val _state: MutableLiveData<SelectWorkCancelReasonViewModelState> = MutableLiveData()
    val state: LiveData<SelectWorkCancelReasonViewModelState> = _state

    /**
     * Both ids stay 0 until setup runs, so events or requests built before that carry 0.
     */
    private var vacancyId = 0
    private var activityId: Int = 0
    /**
     * Filled by selectReason and read by sendCancelReason, which turns null into an empty string.
     */
    private var selectedReason: String? = null
    private var selectedComment: String? = null

    /**
     * Only logs an analytics tap and posts no state.
     */
    fun tapOtherReason() {
        analytics.uiEvent(
            RemoteScreenType.TASK_CARD_CANCEL_REASON,
            EventType.OtherReasonTap,
            params = getParams()
        )
    }

    fun setup(vacancyId: Int, activityId: Int) {
        this.vacancyId = vacancyId
        this.activityId = activityId
        analytics.uiEvent(RemoteScreenType.TASK_CARD_CANCEL_REASON, EventType.Show, getParams())

        // LiveData value may only be set on the main thread, so the coroutine runs on
        // Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = ShowReasons(interactor.getCancellationReasons())
            _state.value = ShowSuccessSnackbar
        }
    }

    fun goBack() {
        interactor.goBack()
    }

    /**
     * The input is rejected only when both values are null or blank after trim. For example,
     * reason "  " with a null comment shows the error snackbar and sends nothing, while a null
     * reason with comment "late" goes on to send.
     */
    fun selectReason(reason: String?, comment: String?) {
        this.selectedReason = reason
        this.selectedComment = comment

        if (selectedReason?.trim().isNullOrEmpty() &&
            selectedComment?.trim().isNullOrEmpty()
        ) {
            _state.value = ShowErrorSnackbar
            return
        }

        // The cancellation event is logged before the request, so it is recorded even if the send
        // later fails; a null reason is logged as "".
        analytics.uiEvent(
            RemoteScreenType.TASK_CARD_CANCEL_REASON,
            EventType.TaskCancelled,
            interactor.getCancellationParams(vacancyId, reason = selectedReason ?: "")
        )

        sendCancelReason()
    }

    /**
     * Params keyed only by vacancyId, shared by the show and other-reason events.
     */
    private fun getParams() =
        interactor.getMainParams(vacancyId)

    /**
     * viewModelScope launches on the main dispatcher by default, which permits the direct state
     * writes. The loader is hidden in both branches before any navigation.
     */
    private fun sendCancelReason() {
        viewModelScope.launch {
            _state.value = ShowLoader
            val resp = interactor.sendReason(
                activityId = activityId,
                reason = selectedReason ?: "",
                comment = selectedComment ?: ""
            )

            when (resp) {
                is SendReasonError -> {
                    _state.value = HideLoader
                    analytics.uiEvent(
                        screenType = RemoteScreenType.TASK_CARD_CANCEL_REASON,
                        eventType = EventType.Error,
                        params = interactor.getErrorParams(vacancyId, resp.message, resp.type)
                    )
                    // On error the message and type go to analytics, and the screen is left
                    // without posting an error state.
                    interactor.goBack()
                }

                SendReasonSuccess -> {
                    _state.value = HideLoader
                    checkNeedShowRecommenderSheet()
                }
            }
        }
    }

    /**
     * Called only after a successful send; the sheet item comes from stringProvider.
     */
    private fun checkNeedShowRecommenderSheet() {
        if (interactor.isRecommenderFeature()) {
            _state.value = ShowRecommenderSheet(stringProvider.getRecommenderItem())
        } else {
            interactor.goBack()
        }
    }

    /**
     * Logs the sheet tap first, then opens the marketplace filtered by activityId.
     */
    fun navigateToMarketplaceFiltered() {
        analytics.uiEvent(
            RemoteScreenType.BOTTOM_SHEET_RECOMMEND_TASK_CANCEL_EXECUTOR,
            EventType.TaskTap,
            interactor.getRecommenderEventParams(activityId)
        )
        viewModelScope.launch {
            interactor.routFilteredMarketplace(activityId)
        }
    }
}
