/*
 * Declares the suspending data-access calls for task-hours acceptance: confirming and adjusting
 * hours, fetching job photos, loading a client's request vacancy or a worker activity, and
 * submitting a rating. Every method takes a uuid string first, then a numeric id or a request
 * payload, and returns its own entity type.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.AdjustJobData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity

/**
 * Inputs arrive bundled here, unlike in the interactor. adjustHours takes one AdjustJobData where
 * the interactor passes hours, breakTime and comment separately. rateWorker takes one
 * RatingRequest where the interactor passes id, rating and description.
 */
interface ITaskHoursAcceptRepository {

    // Confirm hours
    suspend fun confirmHours(uuid: String, id: Int) : WorkerConfirmHoursEntity

    // Adjust hours
    suspend fun adjustHours(uuid: String, id: Int, data: AdjustJobData) : WorkerAdjustHoursEntity

    // Get job photos
    suspend fun getImages(uuid: String, workActivityId: Int) : WorkerJobPhotosEntity

    // Get request vacancy
    suspend fun getClientRequestVacancy(uuid: String, id: Int) : GetRequestsVacancyEntity

    // Get worker's activity by id
    suspend fun getActivityById(uuid: String, activityId: Int) : WorkerActivityEntity

    // Rate worker
    suspend fun rateWorker(uuid: String, request: RatingRequest) : WorkerRateEntity

}
