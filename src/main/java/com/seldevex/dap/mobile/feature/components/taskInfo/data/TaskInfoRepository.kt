/*
 * Implements the repository by passing each call to the injected work controller on the injected
 * coroutine context. It then maps the network result to a domain entity. A network error becomes
 * the error entity with its message, and a success becomes the success object. For a protest, the
 * comment text is wrapped in a NetworkComment before sending.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.data

import com.seldevex.dap.mobile.feature.components.taskInfo.ITaskInfoRepository
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkError
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkSuccess
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkError
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkComment
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

internal class TaskInfoRepository @Inject constructor(internal val controller: IWorkController, private val coroutineContext : CoroutineContext) : ITaskInfoRepository {
    /**
     * withContext runs the controller call on the injected context and hands the mapped value back
     * to the caller in its own context.
     */
    override suspend fun acceptWork(uuid : String, activityId: Int): AcceptWorkEntity  = withContext(coroutineContext) {
        // The when has no else branch, so it compiles only while the result type admits just these
        // two subtypes. A new subtype needs a branch here and in protestWork.
        return@withContext when (val result = controller.acceptWork(uuid, activityId)) {
            is SimpleWorkerNetworkError -> AcceptWorkError(result.message)
            is SimpleWorkerNetworkSuccess -> AcceptWorkSuccess
        }
    }

    override suspend fun protestWork(uuid : String, id: Int, comment: String): ProtestWorkEntity = withContext(coroutineContext) {
        return@withContext when (val result = controller.protestWork(uuid, id, NetworkComment(comment))) {
            is SimpleWorkerNetworkError -> ProtestWorkError(result.message)
            is SimpleWorkerNetworkSuccess -> ProtestWorkSuccess

        }
    }


}
