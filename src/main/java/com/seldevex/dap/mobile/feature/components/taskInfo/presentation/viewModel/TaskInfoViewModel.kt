/*
 * Drives a task-info screen: accepting a task's time calls the interactor while a loading
 * indicator shows, and protesting opens a comment sheet built by the string provider. Results
 * reach the view only through the state LiveData. Each one-off event there is followed by
 * ClearState.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.taskInfo.ITaskInfoInteractor
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.provider.TaskInfoStringProvider
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkError
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkSuccess
import javax.inject.Inject

class TaskInfoViewModel @Inject internal constructor(
    private val interactor: ITaskInfoInteractor,
    private val stringProvider: TaskInfoStringProvider
) : BaseViewModel() {

    private val mutableState = MutableLiveData<TaskInfoViewModelState>()
    /**
     * Read-only view of mutableState for observers; only this class writes to it.
     */
    val state: LiveData<TaskInfoViewModelState> get() = mutableState

    /**
     * Loading is set before launching so the indicator appears at once; the coroutine runs on
     * viewModelScope, so it is cancelled if the view model is cleared.
     */
    fun agreeTime(id: Int) {
        mutableState.value = TaskInfoViewModelState.SetupLoading(true)

        viewModelScope.launch {

            when (val entity = interactor.acceptWork(id)) {
                is AcceptWorkError -> {
                    // Each assignment goes in order to active observers. Ending with ClearState
                    // leaves a neutral held value, so an observer that attaches later does not
                    // replay the snackbar.
                    mutableState.value = TaskInfoViewModelState.SetupLoading(false)
                    mutableState.value =
                        TaskInfoViewModelState.ShowSnackbarError(entity.message)
                    mutableState.value = TaskInfoViewModelState.ClearState
                }

                // Success closes the screen instead of showing an error, with the same loading-off
                // and ClearState around it.
                AcceptWorkSuccess -> {
                    mutableState.value = TaskInfoViewModelState.SetupLoading(false)
                    mutableState.value = TaskInfoViewModelState.SetupClose
                    mutableState.value = TaskInfoViewModelState.ClearState
                }
            }
        }
    }

    fun protest(id: Int) {
        viewModelScope.launch {
            // Same event-then-ClearState pattern, so each protest call shows the sheet once.
            mutableState.value = TaskInfoViewModelState.ShowCommentSheet(
                item = stringProvider.getItem(id)
            )
            mutableState.value = TaskInfoViewModelState.ClearState
        }
    }
}
