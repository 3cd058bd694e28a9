/*
 * Business-layer contract for the work-details screen. It covers going back or opening comments
 * for an item, suspend loading and accepting of an activity by id, and building string task
 * parameters from an id and a status source.
 */
package com.seldevex.dap.mobile.feature.work.workDetails

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity

interface IWorkDetailsInteractor {

    fun goBack()

    fun goToWorkComment(workItem: WorkItem)

    suspend fun getActivityById(activityId: Int) : WorkerActivityEntity

    suspend fun acceptWork(activityId: Int): AcceptWorkEntity

    fun getTaskParams(id: Int, source: TaskStatusType): Map<String, String>

}
