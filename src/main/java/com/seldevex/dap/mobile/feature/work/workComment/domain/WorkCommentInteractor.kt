/*
 * Sits between the screen and the data and navigation layers. Data calls get the stored token
 * added and go to the repository, and navigation calls go straight to the router.
 */
package com.seldevex.dap.mobile.feature.work.workComment.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentRepository
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager

class WorkCommentInteractor @Inject constructor(
    private val repository: IWorkCommentRepository,
    private val router: IWorkCommentRouter,
    private val storageManager: StorageManager
) : IWorkCommentInteractor {

    /**
     * This is a getter rather than a stored value, so every request reads the token from
     * storageManager again and picks up any change made after construction.
     */
    private val uuid: String
        get() = storageManager.getToken()

    override suspend fun getActivityById(activityId: Int): WorkerActivityEntity {
        return repository.getActivityById(uuid, activityId)
    }

    override suspend fun protestWork(id: Int, comment: String): ProtestWorkEntity {
        return repository.protestWork(uuid, id, comment)
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goToMain() {
        router.routMain()
    }
}
