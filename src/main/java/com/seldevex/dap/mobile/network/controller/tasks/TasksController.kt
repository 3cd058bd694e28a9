/*
 * Adapts ITasksController onto an injected ITasksInteractor by forwarding each call with its
 * arguments unchanged. It holds no state and does no mapping, retrying or error handling, so
 * whatever the interactor returns or throws reaches the caller as is.
 */
package com.seldevex.dap.mobile.network.controller.tasks

import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptShiftsNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.CancelShiftsNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.ClientTasksNetworkEntity
import com.seldevex.dap.mobile.network.entity.offers.NetworkShiftsData
import javax.inject.Inject

class TasksController @Inject constructor(private val interactor: ITasksInteractor) : ITasksController {

    override suspend fun acceptShifts(uuid: String, ids: NetworkShiftsData): AcceptShiftsNetworkEntity {
        return interactor.acceptShifts(uuid, ids)
    }

    override suspend fun acceptTask(uuid: String, id: Int): AcceptTaskNetworkEntity {
        return interactor.acceptTask(uuid, id)
    }

    override suspend fun cancelShifts(uuid: String, ids: NetworkShiftsData): CancelShiftsNetworkEntity {
        return interactor.cancelShifts(uuid, ids)
    }

    /**
     * offset and take are forwarded as given with no bounds check here, so zero or negative values
     * reach the interactor.
     */
    override suspend fun getClientActiveTasks(uuid: String, uuidCode: String, offset: Int, take: Int): ClientTasksNetworkEntity {
        return interactor.getClientActiveTasks(uuid, uuidCode, offset, take)
    }

    /**
     * Forwards to the interactor's V2 variant, not getClientActiveTasks. Keep the two distinct
     * when editing.
     */
    override suspend fun getClientActiveTasksV2(uuid: String, uuidCode: String, offset: Int, take: Int): ClientTasksNetworkEntity {
        return interactor.getClientActiveTasksV2(uuid, uuidCode, offset, take)
    }

    /**
     * Completed tasks use the same uuid, uuidCode, offset and take order as the active-task calls.
     */
    override suspend fun getClientCompletedTasks(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int,
    ): ClientTasksNetworkEntity {
        return interactor.getClientCompletedTasks(uuid, uuidCode, offset, take)
    }

}
