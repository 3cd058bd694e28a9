/*
 * Loads a worker activity through the network controller and converts the transport result into
 * the domain result type. getActivityByIdV2 runs the request on the injected coroutine context. A
 * success has its network work item turned into a WorkItem by MapNetworkEntity, and an error keeps
 * its message unchanged.
 */
package com.seldevex.dap.mobile.feature.work.workDone.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneRepository
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class WorkDoneRepository @Inject constructor(
    private val controller: IWorkController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : IWorkDoneRepository {

    override suspend fun getActivityByIdV2(uuid: String, activityId: Int): WorkerActivityEntity {
        // Both the request and the mapping run on the injected context instead of the caller's.
        return withContext(coroutineContext) {
            // This when has no else branch, so it compiles only because success and error cover
            // every subtype of the response; adding another subtype would stop the build here
            // until it is handled.
            when (val response = controller.getActivityByIdV2(uuid, activityId)) {
                is WorkerActivityNetworkSuccess -> WorkerActivitySuccess(
                    mapWorkItem(response.data)
                )

                is WorkerActivityNetworkError -> WorkerActivityError(response.message)
            }
        }
    }

    private fun mapWorkItem(networkWorkItem: NetworkWorkItem): WorkItem {
        return mapNetworkEntity.mapWorkItems(networkWorkItem)
    }
}
