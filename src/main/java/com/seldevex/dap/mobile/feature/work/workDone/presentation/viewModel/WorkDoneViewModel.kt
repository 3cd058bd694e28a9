/*
 * Drives the screen shown after a work task is done. It loads the worker activity, publishes UI
 * states through LiveData, and forwards navigation and analytics calls to the interactor. On a
 * successful load, the item is stored in currentWorkItem, SetupJob is emitted, and then the
 * payment info check runs. The rating and profile-edit navigation read currentWorkItem, so they
 * act on a blank WorkItem until a load succeeds.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.emailPushes.stringProvider.EmailPushesStringProvider
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneInteractor
import com.seldevex.dap.mobile.feature.work.workDone.domain.entity.WorkFinished
import com.seldevex.dap.mobile.feature.work.workDone.domain.entity.WorkFinishedPaymentInfo
import com.seldevex.dap.mobile.feature.work.workDone.presentation.provider.WorkDoneStringProvider

import timber.log.Timber

class WorkDoneViewModel @Inject constructor(
    private val interactor: IWorkDoneInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: WorkDoneStringProvider,
    private val emailPushesStringProvider: EmailPushesStringProvider
) : BaseViewModel() {

    /**
     * Starts as an empty WorkItem rather than null, so readers can use it without a null check.
     */
    private var currentWorkItem: WorkItem = WorkItem()
    private val mutableState = MutableLiveData<WorkDoneViewModelState>()
    val state: LiveData<WorkDoneViewModelState> get() = mutableState

    fun increaseFinishedTasks() {
        interactor.increaseFinishedTasks()
    }

    /**
     * Does nothing when the interactor's flag is false. Otherwise it emits the sheet state and
     * logs an Open event with the interactor's analytics params.
     */
    fun checkNeedShowEmailSheet() {
        if (interactor.needShowEmailSheet) {
            viewModelScope.launch {
                mutableState.value = ShowEmailSheet(
                    emailPushesStringProvider.getSecondTaskFinishItem()
                )
                analytics.uiEvent(
                    RemoteScreenType.EMAIL_2ND_TASK_FINISH_BOTTOM_SHEET,
                    EventType.Open,
                    interactor.getAnalyticsParams()
                )
            }
        }
    }

    fun navigateMain() {
        interactor.goMain()
    }

    fun navigateRating() {
        // Does nothing when the vacancy or its client company is null. A missing brand falls back
        // to an empty ProjectBrand.
        currentWorkItem.vacancy?.clientCompany?.let { clientCompany ->
            interactor.goRating(
                currentWorkItem,
                clientCompany,
                currentWorkItem.vacancy?.brand ?: ProjectBrand()
            )
        }
    }

    /**
     * Every result branch emits HideLoader before any other state, so the loader shown here is
     * cleared whatever the outcome.
     */
    fun loadActivity(activityId: Int) {
        viewModelScope.launch {
            mutableState.value = ShowLoader
            val result = interactor.getActivityById(activityId)
            when (result) {
                // This load failure carries no message, so only the loader is hidden.
                WorkerActivityErrorLoad -> {
                    mutableState.value = HideLoader
                }

                is WorkerActivityError -> {
                    // Hide first, then publish the error, so the loader is not left over the
                    // error.
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(result.message)
                }

                is WorkerActivitySuccess -> {
                    // Stored before emitting, so later navigation and the payment check see the
                    // loaded item.
                    currentWorkItem = result.item
                    mutableState.value = HideLoader
                    mutableState.value = SetupJob(currentWorkItem)
                    // Called after SetupJob, so any payment sheet state is requested after the job
                    // is set up. It launches its own coroutine.
                    checkTaskPaymentInfo()
                }
            }
        }
    }

    fun saveNeedCheckSelfEmploymentAndPartnership() {
        interactor.saveNeedCheckSelfEmploymentAndPartnership()
    }

    /**
     * Logs the given event for the payment info sheet, without the interactor params that the
     * email sheet events send.
     */
    fun navigateSheetClose(event: EventType) {
        analytics.uiEvent(RemoteScreenType.INFO_SCREEN_TASK_FINISH_MONEY, event)
    }

    /**
     * Only WorkFinishedPaymentInfo changes the UI. A Show event is logged and then the sheet state
     * is emitted. WorkFinished only writes a debug log.
     */
    private fun checkTaskPaymentInfo() {
        viewModelScope.launch {
            val state = interactor.checkTaskPaymentInfo()
            when (state) {
                WorkFinished -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                WorkFinishedPaymentInfo -> {
                    analytics.uiEvent(RemoteScreenType.INFO_SCREEN_TASK_FINISH_MONEY, EventType.Show)
                    mutableState.value = ShowPaymentInfoDialog(stringProvider.paymentInfoSheet())
                }
            }
        }
    }

    /**
     * Close counterpart of the Open event in checkNeedShowEmailSheet, using the same screen type
     * and params.
     */
    fun eventCloseEmailSheet() {
        analytics.uiEvent(
            RemoteScreenType.EMAIL_2ND_TASK_FINISH_BOTTOM_SHEET,
            EventType.Close,
            interactor.getAnalyticsParams()
        )
    }

    fun navigateProfileEdit() {
        analytics.uiEvent(
            RemoteScreenType.EMAIL_2ND_TASK_FINISH_BOTTOM_SHEET,
            EventType.ButtonClick,
            interactor.getAnalyticsParams()
        )
        // Uses the blank WorkItem's id if no load has succeeded yet.
        interactor.routProfileEdit(currentWorkItem.id)
    }
}
