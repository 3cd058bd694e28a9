/*
 * Fetches a worker activity and submits a protest comment through the work controller, turning
 * each network result into the feature's domain result types. Both suspend calls run their
 * controller request inside withContext with the injected coroutine context. Each passes the
 * caller's uuid through unchanged. Network errors keep only their message, and successful activity
 * data is converted to a WorkItem through MapNetworkEntity.
 */
package com.seldevex.dap.mobile.feature.work.comment.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRepository
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkError
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkComment
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CompletedWorkCommentRepository @Inject constructor(
    private val controller: IWorkController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : ICompletedWorkCommentRepository {
    override suspend fun getActivityById(
        uuid: String,
        activityId: Int
    ): WorkerActivityEntity = withContext(coroutineContext) {
        // The when is used as an expression with no else branch, so the compiler requires it to
        // cover every result subtype. A new network outcome type will fail to compile here until
        // it is mapped.
        when(val entity = controller.getActivityById(uuid, activityId)) {
            is WorkerActivityNetworkError -> WorkerActivityError(entity.message)
            is WorkerActivityNetworkSuccess -> WorkerActivitySuccess(mapWorkItem(entity.data))
        }
    }

    override suspend fun protestWork(uuid: String, id: Int, comment: String): ProtestWorkEntity = withContext(coroutineContext) {
        // The raw comment text is wrapped in NetworkComment for the request. A success carries
        // nothing the caller needs, so it becomes the single ProtestWorkSuccess object.
        when(val entity = controller.protestWork(uuid, id, NetworkComment(comment))) {
            is SimpleWorkerNetworkError -> ProtestWorkError(entity.message)
            is SimpleWorkerNetworkSuccess -> ProtestWorkSuccess
        }
    }

    /**
     * Converts one NetworkWorkItem and is used only by the success branch of getActivityById.
     */
    private fun mapWorkItem(networkWorkItem: NetworkWorkItem): WorkItem = this.mapNetworkEntity.mapWorkItems(networkWorkItem)
}
