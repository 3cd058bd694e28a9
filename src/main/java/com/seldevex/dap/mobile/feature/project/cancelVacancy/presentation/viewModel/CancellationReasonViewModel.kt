/*
 * Drives the cancellation-reason screen and reports each step to analytics on the same screen
 * type. setup pulls the reasons from the interactor and posts them as ShowReasons. selectReason
 * stores the user's pick in two fields that confirmReason later checks. Only a valid selection
 * reaches goBackWithSuccess; invalid input posts ShowEmptyError instead.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.cancelVacancy.ICancellationReasonInteractor
import javax.inject.Inject

class CancellationReasonViewModel @Inject constructor(
    private val interactor: ICancellationReasonInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Starts empty, so calling confirmReason before selectReason always ends in ShowEmptyError.
     */
    private var selectedReason: String = ""
    private var selectedComment: String? = null

    private val _state = MutableLiveData<CancellationReasonViewModelState>()
    val state: LiveData<CancellationReasonViewModelState> = _state

    fun openScreen() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_DELETE_PAGE, EventType.Show)
    }

    fun tapOtherReason() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_DELETE_PAGE, EventType.OtherButton)
    }

    fun setup() {
        val reasons = interactor.getCancellationReasons()
        _state.value = ShowReasons(reasons)
    }

    fun selectReason(reason: String, comment: String? = null) {
        selectedReason = reason
        selectedComment = comment
    }

    fun confirmReason() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_DELETE_PAGE, EventType.ReadyButton)

        // Whitespace-only reasons such as "  " count as empty too, because of the trim.
        if (selectedReason.trim().isEmpty()) {
            analytics.uiEvent(RemoteScreenType.TASK_CARD_DELETE_PAGE, EventType.AlertShow)
            _state.value = ShowEmptyError
            return
        }
        // A null comment passes this check; only a non-null comment that is blank after trimming
        // is rejected.
        if (selectedComment?.trim()?.isEmpty() == true) {
            analytics.uiEvent(RemoteScreenType.TASK_CARD_DELETE_PAGE, EventType.AlertShow)
            _state.value = ShowEmptyError
            return
        }

        analytics.uiEvent(
            RemoteScreenType.TASK_CARD_DELETE_PAGE,
            EventType.TaskCancelled,
            interactor.getCancellationParams(selectedReason)
        )

        // A null comment is passed on as "".
        interactor.goBackWithSuccess(
            selectedReason,
            selectedComment.orEmpty()
        )
    }

    fun navigateBack() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_DELETE_PAGE, EventType.Close)
        interactor.goBack()
    }
}
