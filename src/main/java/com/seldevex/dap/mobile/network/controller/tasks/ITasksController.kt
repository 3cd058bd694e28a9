/*
 * Declares the task and shift operations callers use: accepting shifts or a single task,
 * cancelling shifts, and fetching a client's active or completed tasks. Each call takes a uuid
 * first, then its operation data, and returns its own network entity type.
 */
package com.seldevex.dap.mobile.network.controller.tasks

import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptShiftsNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.CancelShiftsNetworkEntity
import com.seldevex.dap.mobile.network.controller.tasks.entity.ClientTasksNetworkEntity
import com.seldevex.dap.mobile.network.entity.offers.NetworkShiftsData

interface ITasksController {

    suspend fun acceptShifts(uuid: String, ids: NetworkShiftsData): AcceptShiftsNetworkEntity

    suspend fun acceptTask(uuid: String, id: Int): AcceptTaskNetworkEntity

    suspend fun cancelShifts(uuid: String, ids: NetworkShiftsData): CancelShiftsNetworkEntity

    suspend fun getClientActiveTasks(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int,
    ): ClientTasksNetworkEntity

    /**
     * Has the same parameters and result type as getClientActiveTasks, so callers can switch
     * between the two without other changes.
     */
    suspend fun getClientActiveTasksV2(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int,
    ): ClientTasksNetworkEntity

    suspend fun getClientCompletedTasks(
        uuid: String,
        uuidCode: String,
        offset: Int,
        take: Int,
    ): ClientTasksNetworkEntity

}
