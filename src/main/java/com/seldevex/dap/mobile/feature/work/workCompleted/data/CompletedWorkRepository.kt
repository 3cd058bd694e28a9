/*
 * Fetches one worker activity from the work network controller on the injected coroutine context
 * and turns the network outcome into the domain result type. A network error becomes an error
 * entity carrying its message. A network success has its work item converted by the shared
 * network-entity mapper and is wrapped as a success entity.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRepository
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class CompletedWorkRepository @Inject constructor(private val controller: IWorkController,
                              private val coroutineContext: CoroutineContext,
                              private val mapNetworkEntity: MapNetworkEntity) : ICompletedWorkRepository {

    override suspend fun getActivityById(uuid: String, activityId: Int): WorkerActivityEntity {
        // Both the controller call and the mapping run inside the injected context, so the
        // context's supplier, not the caller, decides where this work executes.
        return withContext(coroutineContext) {
            val networkResult = controller.getActivityById(uuid, activityId)
            // Each branch leaves the lambda with a labelled return, so the entity built in that
            // branch is what withContext, and so this method, hands back.
            when (networkResult) {
                is WorkerActivityNetworkError -> {
                    return@withContext WorkerActivityError(networkResult.message)
                }
                is WorkerActivityNetworkSuccess -> {
                    return@withContext WorkerActivitySuccess(mapWorkItem(networkResult.data))
                }
            }
        }
    }

    /**
     * A thin wrapper around the injected mapper that keeps the success branch to a single
     * expression.
     */
    private fun mapWorkItem(networkWorkItem: NetworkWorkItem): WorkItem {
        return mapNetworkEntity.mapWorkItems(networkWorkItem)
    }

}
