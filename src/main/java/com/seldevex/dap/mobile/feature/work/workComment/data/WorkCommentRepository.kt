/*
 * Turns results from IWorkController into domain entities for the worker-activity and protest
 * calls. Each method runs its controller call inside withContext on the injected CoroutineContext.
 * It then maps the network success or error type to the matching domain success or error type, so
 * callers never handle network types.
 */
package com.seldevex.dap.mobile.feature.work.workComment.data

import javax.inject.Inject

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkError
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkSuccess
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentRepository
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkComment

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class WorkCommentRepository @Inject constructor(
    private val controller: IWorkController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : IWorkCommentRepository {
    override suspend fun getActivityById(uuid: String, activityId: Int): WorkerActivityEntity =
        withContext(coroutineContext) {
            // The when is used as a value and has no else branch, so it must cover every result
            // subtype, and adding a new subtype would stop compilation here.
            when (val result = controller.getActivityById(uuid, activityId)) {
                is WorkerActivityNetworkSuccess -> {
                    // Only the payload is converted, through mapNetworkEntity.mapWorkItems, and
                    // the error branch keeps just the message text.
                    WorkerActivitySuccess(
                        item = mapNetworkEntity.mapWorkItems(result.data)
                    )
                }
                is WorkerActivityNetworkError -> WorkerActivityError(message = result.message)
            }
        }

    override suspend fun protestWork(uuid: String, id: Int, comment: String): ProtestWorkEntity =
        withContext(coroutineContext) {
            // The plain comment string is wrapped in a NetworkComment before it is passed to the
            // controller.
            when (val result =
                controller.protestWork(uuid, id, NetworkComment(comment = comment))) {
                is SimpleWorkerNetworkSuccess -> {
                    // A successful protest carries no data, so the same ProtestWorkSuccess value
                    // is returned every time.
                    ProtestWorkSuccess
                }
                is SimpleWorkerNetworkError -> {
                    ProtestWorkError(message = result.message)
                }
            }
        }
}
