/*
 * Declares what the task-completion flow needs from its business logic: choosing which finish
 * state to show, loading the finished activity, keeping finished-task counts and analytics
 * parameters, and navigating onward.
 */
package com.seldevex.dap.mobile.feature.work.workDone

import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.workDone.domain.entity.WorkFinishState

interface IWorkDoneInteractor {

    suspend fun checkTaskPaymentInfo(): WorkFinishState

    /**
     * This is a property, so each read may be computed fresh rather than fixed once.
     */
    val needShowEmailSheet: Boolean

    suspend fun getActivityById(activityId: Int): WorkerActivityEntity

    fun goMain()

    fun goRating(item: WorkItem, company: ClientCompany, brand: ProjectBrand)

    fun saveNeedCheckSelfEmploymentAndPartnership()

    fun increaseFinishedTasks()

    fun getAnalyticsParams(): Map<String, String>

    fun routProfileEdit(activityId: Int)
}
