/*
 * Drives the work-details screen. setup stores the item and card source, then reloads the activity
 * through the interactor and publishes screen states through one LiveData. Accept, comment and
 * navigation calls act on whatever item is stored at that moment, so setup must run first;
 * otherwise they use an empty WorkItem. Each user action also logs an analytics event under one of
 * three screen types, with params built from the stored item's id and source.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsInteractor
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkError
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkSuccess

class WorkDetailsViewModel @Inject constructor(
    private val interactor: IWorkDetailsInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {
    /**
     * Only this class writes states. The view observes the read-only state property below.
     */
    private val mutableState: MutableLiveData<WorkDetailsViewModelState> = MutableLiveData()
    val state: LiveData<WorkDetailsViewModelState>
        get() = mutableState

    /**
     * This holds an empty WorkItem until setup assigns one. It is replaced again after a
     * successful load.
     */
    private var workItem: WorkItem = WorkItem()
    private var source: TaskStatusType = TaskStatusType.Other

    fun setup(workItem: WorkItem, source: TaskStatusType) {
        this.workItem = workItem
        this.source = source
        // The event is sent after both fields are assigned, so its params use the new id and
        // source.
        sendMainEvent(EventType.DetailsOpen)
        viewModelScope.launch {
            // Emitting the passed item first lets the view render it immediately while the fresh
            // load runs.
            mutableState.value = SetupData(workItem)
            mutableState.value = ShowLoader
            when (val result = interactor.getActivityById(workItem.id)) {
                // A load failure that carries no message only hides the loader. The screen keeps
                // showing the item passed to setup.
                WorkerActivityErrorLoad -> mutableState.value = HideLoader
                is WorkerActivitySuccess -> {
                    // Storing the loaded item means later accept, comment and decline calls use
                    // the refreshed data rather than the argument.
                    this@WorkDetailsViewModel.workItem = result.item
                    mutableState.value = HideLoader
                    mutableState.value = SetupData(result.item)
                }

                is WorkerActivityError -> {
                    mutableState.value = HideLoader
                    // The loader is hidden before the error so the view never shows both at once.
                    mutableState.value = ShowError(result.message)
                }
            }
        }
    }

    /**
     * isDialog picks the info screen type for the analytics event; otherwise the details screen
     * type is used.
     */
    fun accept(isDialog: Boolean) {
        if (isDialog) {
            sendDetailsInfoEvent(EventType.AcceptClick)
        } else {
            sendDetailsEvent(EventType.AcceptClick)
        }

        viewModelScope.launch {
            mutableState.value = ShowLoader
            // The id comes from the currently stored item, which may be the reloaded one from
            // setup.
            when (val acceptResult = interactor.acceptWork(workItem.id)) {
                is AcceptWorkError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(acceptResult.message)
                }

                AcceptWorkSuccess -> {
                    mutableState.value = HideLoader
                    // On success no further state is emitted, and the screen simply navigates
                    // back.
                    interactor.goBack()
                }
            }
        }
    }

    fun navigateToClientCommentDialog() {
        sendDetailsEvent(EventType.InfoClick)
        sendDetailsInfoEvent(EventType.Open)
        // A null client comment becomes an empty string, so the dialog state always carries
        // non-null text.
        mutableState.value = ShowClientCommentDialog(workItem.clientComment.orEmpty())
    }

    fun navigateBack() {
        sendMainEvent(EventType.DetailsBack)
        interactor.goBack()
    }

    fun navigateToWorkComment(isDialog: Boolean) {
        if (isDialog) {
            sendDetailsInfoEvent(EventType.DeclineClick)
        } else {
            sendDetailsEvent(EventType.DeclineClick)
        }
        // The stored item is handed over whole, so the comment screen gets the loaded version when
        // the load succeeded.
        interactor.goToWorkComment(workItem)
    }

    fun navigateToDialogCancel() {
        sendDetailsInfoEvent(EventType.CancelClick)
    }

    /**
     * Each of these three senders reads workItem and source at call time. Their events reflect the
     * latest stored values.
     */
    private fun sendMainEvent(event: EventType) {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASKS_TASK_CARD,
            eventType = event,
            params = interactor.getTaskParams(workItem.id, source)
        )
    }

    private fun sendDetailsEvent(event: EventType) {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASKS_TASK_CARD_DETAILS,
            eventType = event,
            params = interactor.getTaskParams(workItem.id, source)
        )
    }

    private fun sendDetailsInfoEvent(event: EventType) {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASKS_TASK_CARD_DETAILS_INFO,
            eventType = event,
            params = interactor.getTaskParams(workItem.id, source)
        )
    }
}
