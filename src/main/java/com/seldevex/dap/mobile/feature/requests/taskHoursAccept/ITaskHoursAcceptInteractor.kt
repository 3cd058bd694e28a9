/*
 * Defines the domain operations behind the task-hours acceptance screen: suspending calls that
 * confirm or adjust a work activity's hours, load an activity or a vacancy, and rate the worker,
 * plus plain calls that work out hour states from a WorkItem and time strings, map UserData to a
 * UserItem, and navigate. The activity and vacancy lookups return the same WorkState type, so the
 * caller can handle either source the same way.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept

import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkChangeHoursState
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkHoursState
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkState
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.uikit.dialogs.user.data.UserItem

/**
 * Only the suspend methods need a coroutine. getClientHours, checkHours, getUser and the
 * navigation calls run directly. None of the signatures take a uuid.
 */
interface ITaskHoursAcceptInteractor {
    // Confirm task hours
    suspend fun confirmHours(
        id: Int
    ): WorkerConfirmHoursEntity

    // Adjust task hours
    suspend fun adjustHours(
        id: Int,
        hours: Int,
        breakTime: Int,
        comment: String
    ): WorkerAdjustHoursEntity


    // Get worker's activity by id
    suspend fun getActivityById(activityId: Int): WorkState

    // Get worker's vacancy by id
    suspend fun getVacancyById(id: Int): WorkState

    // Rate worker
    suspend fun rateWorker(
        id: Int,
        rating: Int,
        description: String
    ): WorkerRateEntity

    // Get client task hours
    fun getClientHours(work: WorkItem, startTime: String, endTime: String, breakTime: String): WorkChangeHoursState

    // Check hours
    fun checkHours(
        clientHours: Int,
        work: WorkItem,
        startTime: String,
        endTime: String
    ): WorkHoursState

    // Get user
    fun getUser(userData: UserData): UserItem

    // Open image
    fun goToImage(image: PhotoJobData)
    // Go back
    fun goBack()

    // Go back with success
    fun goBackWithSuccess()
}
