/*
 * Drives a screen that starts and stops a work task. It loads task info through the interactor,
 * keeps the loaded WorkItem, and later sends that item with the start or stop details. Every
 * result is published as a StartTaskViewModelState on a single LiveData, and each error or
 * start/stop success is followed at once by EmptyState. loadActivity has to succeed before
 * processStartTask or processStopTask, because both read the stored item.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.provider.StartStopStringProvider
import com.seldevex.dap.mobile.network.controller.work.entity.StartStopTaskByQrEntity

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

class StartTaskViewModel @Inject constructor(
    private val interactor: IStartTaskInteractor,
    private val stringProvider: StartStopStringProvider
) : BaseViewModel() {
    /**
     * Only this class writes states; the view observes them through the read-only state property
     * below.
     */
    private val viewModelState = MutableLiveData<StartTaskViewModelState>()
    val state: LiveData<StartTaskViewModelState>
        get() = viewModelState

    /**
     * Holds the last successfully loaded task. Until loadActivity succeeds it is a default
     * WorkItem(), and that default is what start or stop would send.
     */
    private var workItem: MutableStateFlow<WorkItem> = MutableStateFlow(WorkItem())


    fun setupData() {
        viewModelScope.launch {
            viewModelState.value = StartTaskViewModelState.SetupScreenData(screenItem = stringProvider.getStartStopScreenItem())
        }
    }

    fun loadActivity(activityId: Int) {
        // This is set before the coroutine starts so the loader appears at once; HideLoading
        // follows whatever result arrives.
        viewModelState.value = StartTaskViewModelState.ShowLoading
        viewModelScope.launch {
            val result = interactor.getTaskInfo(activityId)
            viewModelState.value = StartTaskViewModelState.HideLoading

            when (result) {
                // This case only logs, so the screen is left in HideLoading with neither an error
                // nor a data state.
                WorkerActivityErrorLoad -> Timber.e(result.toString())
                is WorkerActivityError -> {
                    viewModelState.value = StartTaskViewModelState.TaskInfoError(result.message)
                    // An observer that subscribes later receives only the latest LiveData value,
                    // so resetting to EmptyState keeps the error from being shown again.
                    viewModelState.value = StartTaskViewModelState.EmptyState
                }

                is WorkerActivitySuccess -> {
                    // Stored here so that a later processStartTask or processStopTask sends this
                    // item.
                    workItem.value = result.item
                    viewModelState.value = StartTaskViewModelState.TaskInfoSuccess(item = workItem.value)
                }
            }
        }
    }

    fun processStartTask(dateTime: String) {
        viewModelScope.launch {
            // dateTime is passed to the interactor unchanged; the stored item comes from the last
            // successful loadActivity.
            val result = interactor.sendStartTask(workItem = workItem.value, dateTime = dateTime)
            when (result) {
                is StartStopTaskByQrEntity.StartStopTaskByQrEntityError -> {
                    viewModelState.value = StartTaskViewModelState.StartTaskError(message = result.message)
                    viewModelState.value = StartTaskViewModelState.EmptyState
                }

                is StartStopTaskByQrEntity.StartStopTaskByQrEntitySuccess -> {
                    viewModelState.value =
                        StartTaskViewModelState.StartTaskSuccess(sheetItem = stringProvider.getStartSuccessSheetItem())
                    viewModelState.value = StartTaskViewModelState.EmptyState
                }
            }
        }
    }

    fun processStopTask(
        startDateTime: String,
        dateTime: String,
        lunchTime: String,
        rateExecutor: Int,
        rateComment: String,
        reasonTimeChange: String?
    ) {
        viewModelScope.launch {
            // A null reasonTimeChange is sent as an empty string, and the other arguments pass
            // through unchanged.
            val result = interactor.sendStopTask(
                workItem = workItem.value,
                startDateTime = startDateTime,
                dateTime = dateTime,
                lunchTime = lunchTime,
                rateExecutor = rateExecutor,
                rateComment = rateComment,
                reasonTimeChange = reasonTimeChange.orEmpty()
            )

            when (result) {
                is StartStopTaskByQrEntity.StartStopTaskByQrEntityError -> {
                    // Stop failures reuse StartTaskError, so the view shows them the same way as
                    // start failures.
                    viewModelState.value = StartTaskViewModelState.StartTaskError(message = result.message)
                    viewModelState.value = StartTaskViewModelState.EmptyState
                }

                is StartStopTaskByQrEntity.StartStopTaskByQrEntitySuccess -> {
                    viewModelState.value = StartTaskViewModelState.StopTaskSuccess(sheetItem = stringProvider.getStopSuccessSheetItem())
                    viewModelState.value = StartTaskViewModelState.EmptyState
                }
            }
        }
    }

    /**
     * Navigation is delegated to the interactor with the caller's NavController.
     */
    fun navigateBack(navController: NavController) {
        interactor.navigateBack(navController)
    }

    fun finishStartStopFlow() {
        interactor.finishStartStopFlow()
    }
}
