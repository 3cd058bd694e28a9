/*
 * Declares the data-source calls behind the interactor. Each method takes a uuid string first,
 * which RequestsWorkerInteractor fills from StorageManager.getToken(), followed by an id or a
 * prepared request object. All methods are suspend and return domain entities, so any mapping from
 * the wire format is left to the implementation.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.AdjustJobData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerCheckRatingEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity

interface IRequestWorkerRepository {
    suspend fun getClientRequestVacancy(uuid: String, id: Int): GetRequestsVacancyEntity

    suspend fun getActivityById(uuid: String, activityId: Int): WorkerActivityEntity

    suspend fun getImages(uuid: String, workActivityId: Int): WorkerJobPhotosEntity

    suspend fun confirmHours(uuid: String, id: Int): WorkerConfirmHoursEntity

    /**
     * Hours and comment arrive already packed in AdjustJobData; the id stays a separate argument.
     */
    suspend fun adjustHours(
        uuid: String,
        id: Int,
        data: AdjustJobData
    ): WorkerAdjustHoursEntity

    /**
     * There is no separate id here: the activity id travels inside RatingRequest.
     */
    suspend fun rateWorker(uuid: String, request: RatingRequest): WorkerRateEntity

    suspend fun checkRating(uuid: String, id: Int): WorkerCheckRatingEntity
}
