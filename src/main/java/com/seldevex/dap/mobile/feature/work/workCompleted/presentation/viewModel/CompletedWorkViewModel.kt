/*
 * Holds the completed-work screen's state and publishes it through one LiveData. setupData stores
 * an id and an optional work item. updateItem reloads that id through the interactor and emits
 * loader, error or item states. requestDeny hands the current item to the interactor only when its
 * status is outside a fixed set. workItemId and workItem are shared by all these calls. setupData
 * must therefore run before updateItem, or the fetch uses id 0.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkInteractor

import timber.log.Timber

class CompletedWorkViewModel @Inject constructor(
    private val interactor: ICompletedWorkInteractor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<CompletedWorkViewModelState>()
    val state: LiveData<CompletedWorkViewModelState> = mutableState

    private var workItemId: Int = 0
    private var workItem: WorkItem? = null

    fun setupData(
        workItemId: Int,
        workItem: WorkItem?
    ) {
        this.workItemId = workItemId
        // A null item keeps any earlier workItem and publishes nothing, so only the id changes.
        workItem?.let {
            this.workItem = it
            // The item's own id wins over the passed id, so later reloads fetch the item that was
            // shown.
            this.workItemId = it.id
            mutableState.value = SetupWorkItem(it)
        }
    }

    fun updateItem() {
        mutableState.value = ShowLoader
        // viewModelScope runs on the main dispatcher and is cancelled with the ViewModel, so
        // setting value here is allowed and a late result is dropped.
        viewModelScope.launch {
            when (val data = interactor.getActivityById(workItemId)) {
                // A load failure only hides the loader and shows no message.
                WorkerActivityErrorLoad -> mutableState.value = HideLoader

                is WorkerActivityError -> {
                    // The loader is hidden first, so the observer receives HideLoader and then the
                    // error.
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(data.message)
                }

                is WorkerActivitySuccess -> {
                    // Keeps the refreshed item so requestDeny checks its newest status.
                    workItem = data.item
                    mutableState.value = HideLoader
                    mutableState.value = SetupWorkItem(data.item)
                }
            }
        }
    }

    fun requestDeny() {
        workItem?.let {
            // A null status counts as pending, so it falls into the no-action branch.
            when (it.workStatus ?: WorkStatus.WORK_PENDING) {
                WorkStatus.WORK_CANCELED,
                WorkStatus.WORK_COMPLETE,
                WorkStatus.WORK_ACTIVE,
                WorkStatus.WORK_PENDING -> {
                    Timber.d("requestDeny - no need action")
                }
                else -> {
                    interactor.goDeny(it)
                }
            }
        }
    }

    fun navigateBack() {
        interactor.goBack()
    }

}
