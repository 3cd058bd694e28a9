/*
 * The contract for the completed-work screen: loading an activity by id, and moving to the deny
 * step or back.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity

interface ICompletedWorkInteractor {
    suspend fun getActivityById(activityId: Int): WorkerActivityEntity

    fun goDeny(workItem: WorkItem)
    fun goBack()
}
