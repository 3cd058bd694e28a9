/*
 * Drives the screen where a work item is protested with a comment. setup loads the latest activity
 * record, setupComment stores the typed text, and protest sends both to the interactor. Each
 * request sends ShowLoader, then HideLoader, and then, where there is one, ShowError or a dialog
 * state, all through one LiveData. Call setup before protest, because protest sends whatever
 * workItem and comment hold at that moment.
 */
package com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkError
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkSuccess
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.workComment.presentation.provider.WorkCommentStringProvider

class WorkCommentViewModel @Inject constructor(
    private val interactor: IWorkCommentInteractor,
    private val stringProvider: WorkCommentStringProvider
) : BaseViewModel() {

    private val mutableState = MutableLiveData<WorkCommentViewModelState>()
    val state: LiveData<WorkCommentViewModelState> get() = mutableState

    /**
     * Starts as an empty WorkItem. setup replaces it with the item passed in, and replaces it
     * again with the loaded item when the load succeeds.
     */
    private var workItem: WorkItem = WorkItem()
    private var comment = ""

    fun setup(workItem: WorkItem) {
        this.workItem = workItem
        viewModelScope.launch {
            this@WorkCommentViewModel.mutableState.value = ShowLoader
            // A load failure with no message only hides the loader. An error that carries a
            // message hides the loader and then shows the message.
            when (val result = interactor.getActivityById(workItem.id)) {
                WorkerActivityErrorLoad -> {
                    mutableState.value = HideLoader
                }

                is WorkerActivityError -> {
                    mutableState.value = HideLoader
                    // The two setValue calls in a row reach an active observer one after the
                    // other. An observer that is inactive at that moment gets only the last value,
                    // ShowError.
                    mutableState.value = ShowError(result.message)
                }

                is WorkerActivitySuccess -> {
                    this@WorkCommentViewModel.workItem = result.item
                    mutableState.value = HideLoader
                }
            }
        }
    }

    fun setupComment(comment: String) {
        this.comment = comment
    }

    fun protest() {
        viewModelScope.launch {
            mutableState.value = ShowLoader
            when (val result = interactor.protestWork(workItem.id, comment = comment)) {
                ProtestWorkSuccess -> {
                    mutableState.value = HideLoader
                    // The dialog carries the move to the main screen, which runs only when whoever
                    // handles this state calls the action.
                    mutableState.value = ShowAcceptedDialog(stringProvider.protestDescription()) {
                        interactor.goToMain()
                    }
                }

                is ProtestWorkError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(result.message)
                }
            }
        }
    }

    fun navigateBack() {
        interactor.goBack()
    }

}
