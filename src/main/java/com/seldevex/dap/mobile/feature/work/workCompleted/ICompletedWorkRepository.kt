/*
 * The data contract that loads an activity by its id, along with a uuid string.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity

interface ICompletedWorkRepository {
    suspend fun getActivityById(uuid: String, activityId: Int): WorkerActivityEntity
}
