/*
 * Sits between the completed-work screen and its repository and router. Loading an activity adds
 * the stored token as the uuid argument, while going back and denying are passed straight to the
 * router.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkInteractor
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRepository
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager

class CompletedWorkInteractor @Inject constructor(private val repository: ICompletedWorkRepository,
                              private val router: ICompletedWorkRouter,
                              private val storageManager: StorageManager) : ICompletedWorkInteractor {


    override suspend fun getActivityById(activityId: Int): WorkerActivityEntity {
        return repository.getActivityById(getUuid(), activityId)
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goDeny(workItem: WorkItem) {
        router.routDeny(workItem)
    }


    /**
     * The uuid sent to the repository is whatever the storage manager returns as its token. It is
     * read on every load rather than cached, so a changed token takes effect on the next request.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
