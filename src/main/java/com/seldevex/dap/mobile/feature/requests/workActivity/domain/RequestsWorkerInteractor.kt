/*
 * Implements the interactor by forwarding each data call to IRequestWorkerRepository with the
 * token from StorageManager attached, and each navigation call to IRequestWorkerRouter. It keeps
 * no state of its own beyond the three injected collaborators. Data methods are suspend functions
 * that pass the repository's result or exception straight through; navigation methods are plain
 * calls.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.AdjustJobData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerInteractor
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRepository
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRouter
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerCheckRatingEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.util.ArrayList
import javax.inject.Inject

class RequestsWorkerInteractor @Inject constructor(
    private val repository: IRequestWorkerRepository,
    private val router: IRequestWorkerRouter,
    private val storageManager: StorageManager
) : IRequestWorkerInteractor {

    override suspend fun getClientRequestVacancy(id: Int): GetRequestsVacancyEntity {
        // Named arguments let the order differ from the repository signature without swapping uuid
        // and id.
        return repository.getClientRequestVacancy(id = id, uuid = getUuid())
    }

    override suspend fun getActivityById(activityId: Int): WorkerActivityEntity {
        return repository.getActivityById(uuid = getUuid(), activityId = activityId)
    }

    override suspend fun getImages(workActivityId: Int): WorkerJobPhotosEntity {
        return repository.getImages(uuid = getUuid(), workActivityId = workActivityId)
    }

    override suspend fun confirmHours(id: Int): WorkerConfirmHoursEntity {
        return repository.confirmHours(id = id, uuid = getUuid())
    }

    override suspend fun adjustHours(id: Int, hours: Int, comment: String): WorkerAdjustHoursEntity {
        // Builds AdjustJobData from the screen's values; for example, hours 3 and comment "late
        // start" become hour = 3, comments = "late start".
        return repository.adjustHours(
            id = id,
            data = AdjustJobData(
                hour = hours,
                comments = comment
            ),
            uuid = getUuid()
        )
    }

    override suspend fun rateWorker(id: Int, rating: Int, description: String): WorkerRateEntity {
        // The work-activity id goes into RatingRequest as activityId, together with rating and
        // description, so the repository receives one request object.
        return repository.rateWorker(
            request = RatingRequest(
                activityId = id,
                rating = rating,
                description = description
            ),
            uuid = getUuid()
        )
    }

    override suspend fun checkRating(id: Int): WorkerCheckRatingEntity {
        return repository.checkRating(id = id, uuid = getUuid())
    }

    /**
     * The list is handed to the router unchanged.
     */
    override fun openImages(images: ArrayList<String>) {
        router.routZoomImage(images)
    }

    override fun goBackWithSuccess() {
        router.routBackWithSuccess()
    }

    /**
     * Reads the token anew on every call rather than caching it in a field.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
