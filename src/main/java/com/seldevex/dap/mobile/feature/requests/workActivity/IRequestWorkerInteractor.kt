/*
 * Declares the operations a work-activity screen calls: suspend methods that load or change data
 * by id, and two plain methods that hand off navigation. Callers never pass a token;
 * RequestsWorkerInteractor adds it before reaching the repository.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity

import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerCheckRatingEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import java.util.ArrayList

interface IRequestWorkerInteractor {
    suspend fun getClientRequestVacancy(id: Int): GetRequestsVacancyEntity

    suspend fun getActivityById(activityId: Int): WorkerActivityEntity

    suspend fun getImages(workActivityId: Int): WorkerJobPhotosEntity

    suspend fun confirmHours(id: Int): WorkerConfirmHoursEntity

    /**
     * hours is a whole number; the implementation wraps it together with comment into one request
     * body.
     */
    suspend fun adjustHours(id: Int, hours: Int, comment: String): WorkerAdjustHoursEntity

    suspend fun rateWorker(id: Int, rating: Int, description: String): WorkerRateEntity

    suspend fun checkRating(id: Int): WorkerCheckRatingEntity

    /**
     * Not suspend, so UI code can call it without a coroutine.
     */
    fun openImages(images: ArrayList<String>)

    fun goBackWithSuccess()
}
