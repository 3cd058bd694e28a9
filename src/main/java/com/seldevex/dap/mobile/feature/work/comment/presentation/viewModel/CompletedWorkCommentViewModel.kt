/*
 * Drives a screen for commenting on a completed work item, publishing every UI change as a state
 * on one LiveData. Callers set the work item and the comment first. updateItem then reloads that
 * item by id, and denyByWorker sends the stored comment as a protest for the same id. Both wrap
 * their coroutine in loader states, and the interactor handles data access and navigating back.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkError
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkSuccess
import com.seldevex.dap.mobile.feature.work.comment.presentation.provider.CompletedWorkCommentStringProvider

class CompletedWorkCommentViewModel @Inject internal constructor(
    private val interactor: ICompletedWorkCommentInteractor,
    private val stringProvider: CompletedWorkCommentStringProvider
) : BaseViewModel() {

    /**
     * Written only inside this class; observers read it through the read-only state property.
     */
    private val mutableState = MutableLiveData<CompletedWorkCommentViewModelState>()
    val state : LiveData<CompletedWorkCommentViewModelState> get() = mutableState

    /**
     * Starts as a default WorkItem, so any call made before setupWorkItem uses that default's id.
     */
    private var workItem = WorkItem()
    /**
     * Stays empty until setupComment is called; denyByWorker sends whatever is stored here.
     */
    private var comment = ""

    fun setupWorkItem(workItem: WorkItem) {
        this.workItem = workItem
        mutableState.value = SetupWorkItem(workItem)
    }

    fun setupComment(comment: String) {
        this.comment = comment
    }

    /**
     * Read through to the interactor on each access rather than cached.
     */
    val commentLength get() = interactor.commentLength

    fun updateItem() {
        // The loader is set synchronously before the coroutine starts, and each result branch
        // below hides it.
        mutableState.value = ShowLoader

        viewModelScope.launch {
            when (val activity = interactor.getActivityById(workItem.id)) {
                // A load failure only hides the loader, and no error message is shown.
                WorkerActivityErrorLoad -> {
                    mutableState.value = HideLoader
                }
                is WorkerActivityError -> {
                    // HideLoader is set before ShowError, so the error is the last state observers
                    // see.
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(activity.message)
                }
                is WorkerActivitySuccess -> {
                    // Stored so that a later protest uses the refreshed item's id.
                    workItem = activity.item
                    mutableState.value = HideLoader
                    mutableState.value = SetupWorkItem(activity.item)
                }
            }
        }
    }

    fun denyByWorker() {
        mutableState.value = ShowLoader

        viewModelScope.launch {
            when (val result = interactor.protestWork(workItem.id, comment)) {
                ProtestWorkSuccess -> {
                    mutableState.value = HideLoader
                    val acceptComment = stringProvider.acceptComment()
                    // The callback navigates back only when the UI invokes it.
                    mutableState.value = ShowAcceptDialog(acceptComment) {
                        interactor.goBack()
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
