/*
 * Passes the completed-work comment requests on to the repository and adds the stored token as the
 * uuid argument, so callers supply only the activity or work id. Back navigation is forwarded to
 * the router. The token is read from StorageManager on every call rather than cached, so a changed
 * token applies from the next request.
 */
package com.seldevex.dap.mobile.feature.work.comment.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRepository
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRouter
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager

class CompletedWorkCommentInteractor @Inject constructor(
    private val repository: ICompletedWorkCommentRepository,
    private val router: ICompletedWorkCommentRouter,
    private val storageManager: StorageManager
) : ICompletedWorkCommentInteractor {
    /**
     * Returns the constant 64 on every read. protestWork does not check comments against it.
     */
    override val commentLength: Int
        get() = 64

    // The stored auth token is sent as the user's uuid
    private val uuid get() = this.storageManager.getToken()

    override suspend fun getActivityById(activityId: Int): WorkerActivityEntity {
        return this.repository.getActivityById(this.uuid, activityId)
    }

    override suspend fun protestWork(id: Int, comment: String): ProtestWorkEntity {
        return this.repository.protestWork(this.uuid, id, comment)
    }

    override fun goBack() {
        this.router.routBack()
    }

    companion object
}
