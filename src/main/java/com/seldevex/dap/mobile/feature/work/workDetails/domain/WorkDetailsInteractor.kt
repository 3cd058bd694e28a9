/*
 * Connects the work details screen to its repository, router and stored session. Data calls read
 * the token from StorageManager at call time and pass it as uuid to the repository. Navigation
 * calls go straight to the router. getTaskParams builds the analytics parameter map for a task
 * from stored user data.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsInteractor
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsRepository
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsRouter
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager

internal class WorkDetailsInteractor @Inject constructor(
    private val repository: IWorkDetailsRepository,
    private val router: IWorkDetailsRouter,
    private val storageManager: StorageManager,
) : IWorkDetailsInteractor {
    /**
     * A getter rather than a stored value, so every repository call uses whatever token storage
     * holds at that moment.
     */
    private val uuid
        get() = storageManager.getToken()

    override suspend fun getActivityById(activityId: Int): WorkerActivityEntity =
        repository.getActivityById(uuid, activityId)

    override suspend fun acceptWork(activityId: Int): AcceptWorkEntity =
        repository.acceptWork(uuid, activityId)

    override fun goToWorkComment(workItem: WorkItem) {
        router.routWorkComment(workItem)
    }

    override fun goBack() {
        router.routBack()
    }

    /**
     * Example: for id 42 and a source other than Other, the map holds the executor id, the vacancy
     * id "42" and the source's tag under TaskStatus. When the source is Other, the TaskStatus key
     * is left out.
     */
    override fun getTaskParams(id: Int, source: TaskStatusType): Map<String, String> {
        // The user data is read again on every call, so the executor id reflects the currently
        // stored user.
        val executorId = storageManager.getUserData().id.toString()
        return mutableMapOf(
            ParameterType.ExecutorId.tag to executorId,
            ParameterType.VacancyId.tag to id.toString(),
        ).apply {
            if(source != TaskStatusType.Other) {
                put(ParameterType.TaskStatus.tag, source.tag)
            }
        }
    }
}
