/*
 * Wraps the work network controller for the work details screen, turning its network results into
 * domain entities. Each method runs the controller call inside the injected coroutine context, so
 * the caller suspends until the request finishes. The method then matches on the network result
 * type and returns the matching success or error entity. Error results keep only their message
 * text.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsRepository
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkError
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class WorkDetailsRepository @Inject constructor(
    private val controller: IWorkController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : IWorkDetailsRepository {
    /**
     * A successful result's data goes through MapNetworkEntity.mapWorkItems to become a WorkItem,
     * which is wrapped in WorkerActivitySuccess for the caller.
     */
    override suspend fun getActivityById(uuid: String, activityId: Int): WorkerActivityEntity = withContext(coroutineContext){
        when (val result = controller.getActivityById(uuid, activityId)) {
            is WorkerActivityNetworkError -> WorkerActivityError(result.message)
            is WorkerActivityNetworkSuccess -> {
                val workItem: WorkItem = mapNetworkEntity.mapWorkItems(result.data)
                WorkerActivitySuccess(workItem)
            }
        }
    }

    /**
     * Accepting work returns no payload on success, so a success maps to the single
     * AcceptWorkSuccess object, while a failure is wrapped with its network message.
     */
    override suspend fun acceptWork(uuid: String, activityId: Int): AcceptWorkEntity = withContext(coroutineContext) {
        when (val result = controller.acceptWork(uuid, activityId)) {
            is SimpleWorkerNetworkError -> AcceptWorkError(result.message)
            is SimpleWorkerNetworkSuccess -> AcceptWorkSuccess
        }
    }
}
