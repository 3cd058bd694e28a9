/*
 * Declares one suspend lookup that loads a worker activity from a session identifier and an
 * activity id.
 */
package com.seldevex.dap.mobile.feature.work.workDone

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity

interface IWorkDoneRepository {
    suspend fun getActivityByIdV2(uuid: String, activityId: Int): WorkerActivityEntity
}
