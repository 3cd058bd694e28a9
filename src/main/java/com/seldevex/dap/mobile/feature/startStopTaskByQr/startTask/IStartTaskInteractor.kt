/*
 * Declares what the start/stop task screens call: loading an activity by id, sending start and
 * stop requests for a work item with time strings, and leaving the flow. The stop call also
 * carries lunch time, a rating with comment and a reason for a time change.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask

import androidx.navigation.NavController
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.network.controller.work.entity.StartStopTaskByQrEntity

interface IStartTaskInteractor {
    suspend fun getTaskInfo(activityId: Int): WorkerActivityEntity
    suspend fun sendStartTask(workItem: WorkItem, dateTime: String): StartStopTaskByQrEntity
    suspend fun sendStopTask(
        workItem: WorkItem,
        startDateTime: String,
        dateTime: String,
        lunchTime: String,
        rateExecutor: Int,
        rateComment: String,
        reasonTimeChange: String
    ): StartStopTaskByQrEntity

    fun navigateBack(navController: NavController)
    fun finishStartStopFlow()
}
