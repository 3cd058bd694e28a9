/*
 * Sends a protest comment for a work item through the interactor and reports progress to the UI as
 * a series of LiveData states. Each call emits loading on, then after the suspend call returns,
 * loading off, then either an error message or a close signal, and finally ClearState.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.taskInfo.ITaskInfoInteractor
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.provider.TaskInfoStringProvider
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkError
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkSuccess
import javax.inject.Inject

class TaskInfoCommentViewModel @Inject internal constructor(
    private val interactor: ITaskInfoInteractor,
    private val stringProvider: TaskInfoStringProvider,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<TaskInfoCommentViewModelState>()

    val state: LiveData<TaskInfoCommentViewModelState>
        get() = mutableState

    /**
     * Sends a protest for the given work
     *
     * @param id work id
     * @param comment protest comment
     */
    fun protestTime(id: Int, comment: String) {
        // This is set before the launch, which means it must run on the main thread, as
        // LiveData.value requires.
        mutableState.value = TaskInfoCommentViewModelState.SetupLoading(true)
        viewModelScope.launch {
            when (interactor.protestWork(id, comment)) {
                is ProtestWorkError -> {
                    // Each setValue goes to active observers at once, so they get all three in
                    // order. ClearState leaves a neutral last value, so a later observer does not
                    // replay the error.
                    mutableState.value = TaskInfoCommentViewModelState.SetupLoading(false)
                    mutableState.value = TaskInfoCommentViewModelState.ShowError(stringProvider.getError())
                    mutableState.value = TaskInfoCommentViewModelState.ClearState
                }
                ProtestWorkSuccess -> {
                    mutableState.value = TaskInfoCommentViewModelState.SetupLoading(false)
                    mutableState.value = TaskInfoCommentViewModelState.SetupClose
                    mutableState.value = TaskInfoCommentViewModelState.ClearState
                }
            }
        }
    }

}
