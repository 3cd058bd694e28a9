/*
 * Matches ITasksController method for method, with identical parameters and results, which lets
 * TasksController forward every call unchanged. Implementations do the actual work of producing
 * the result entities.
 */
package com.seldevex.dap.mobile.network.controller.tasks

import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptShiftsNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.CancelShiftsNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.ClientTasksNetworkEntity
import com.seldevex.dap.mobile.network.entity.offers.NetworkShiftsData

interface ITasksInteractor {

    suspend fun acceptShifts(uuid: String, ids: NetworkShiftsData): AcceptShiftsNetworkEntity

    /**
     * Here id is a single Int, unlike the shift calls, which take a NetworkShiftsData batch.
     */
    suspend fun acceptTask(uuid: String, id: Int): AcceptTaskNetworkEntity

    suspend fun cancelShifts(uuid: String, ids: NetworkShiftsData): CancelShiftsNetworkEntity

    suspend fun getClientActiveTasks(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int,
    ): ClientTasksNetworkEntity

    suspend fun getClientActiveTasksV2(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int,
    ): ClientTasksNetworkEntity

    /**
     * This method is named getClientCompletedTasks, while the matching repository method is
     * getClientCompleteTasks.
     */
    suspend fun getClientCompletedTasks(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int,
    ): ClientTasksNetworkEntity

}
