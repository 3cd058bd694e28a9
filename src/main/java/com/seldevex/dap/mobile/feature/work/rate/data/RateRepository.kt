/*
 * Implements the rating repository by delegating to work and offer network controllers and turning
 * their two-case network results into domain entities. Each method runs its call inside
 * withContext on the injected coroutine context, so callers suspend while the request runs there.
 * Rating requests are first converted by MapToNetworkEntity. Company ratings also map the returned
 * data through MapNetworkEntity. Error results keep only their message, while worker rating and
 * favourite successes carry no data and map to payload-free success objects.
 */
package com.seldevex.dap.mobile.feature.work.rate.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateSuccess
import com.seldevex.dap.mobile.feature.work.rate.IRateRepository
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateEntity
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateError
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateSuccess
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.RateClientNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.RateClientNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkEntity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * coroutinesContext decides where every network call and mapping placed inside withContext runs.
 */
class RateRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IWorkController,
    private val controllerOffers: IOffersController,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val mapNetworkEntity: MapNetworkEntity
) : IRateRepository {

    override suspend fun rateWorker(
        uuid: String,
        request: RatingRequest
    ): WorkerRateEntity {
        // This mapping happens before rateRequest switches context, so unlike rateCompanyV2 it
        // runs on the caller's context.
        val networkRequest = mapToNetworkEntity.mapToNetworkRatingRequest(request)
        // Passed as a lambda so rateRequest can invoke it inside its context switch and map the
        // SimpleWorkerNetworkEntity result.
        return rateRequest {
            controller.rateWorker(
                uuid,
                networkRequest
            )
        }
    }

    override suspend fun rateCompanyV2(
        uuid: String,
        id: Int,
        request: RatingRequest
    ): CompanyRateEntity {
        return withContext(coroutinesContext) {
            val networkRequest = mapToNetworkEntity.mapToNetworkRatingRequest(request)
            // The when is an expression with no else branch, so it must cover every network result
            // type. A new result type will not compile until it is handled here.
            when (val result = controller.rateCompanyV2(uuid, id, networkRequest)) {
                is RateClientNetworkError -> {
                    CompanyRateError(result.message)
                }

                is RateClientNetworkSuccess -> {
                    // Only the success path runs mapClientRateData; the error path passes the
                    // message through unchanged.
                    CompanyRateSuccess(
                        data = mapNetworkEntity.mapClientRateData(result.data)
                    )
                }
            }
        }
    }

    override suspend fun setProjectFavorite(uuid: String,projectId: Long): OfferSetFavoriteEntity {
        return withContext(coroutinesContext) {
            // projectId is passed to the offer favourite call, and its OfferSimpleNetwork results
            // are mapped to offer favourite entities.
            when (val result = controllerOffers.setOfferFavorite(uuid, projectId)) {
                is OfferSimpleNetworkError -> {
                    OfferSetFavoriteError(result.message)
                }

                is OfferSimpleNetworkSuccess -> {
                    // Success is an object with no payload, so callers learn only that the
                    // favourite was set.
                    OfferSetFavoriteSuccess
                }
            }
        }
    }

    override suspend fun deleteProjectFavorite(
        uuid: String,
        projectId: Long
    ): OfferDeleteFavoriteEntity {
        return withContext(coroutinesContext) {
            // Mirrors setProjectFavorite with the delete call, and both match the same network
            // result types.
            when (val result = controllerOffers.deleteOfferFavorite(uuid, projectId)) {
                is OfferSimpleNetworkError -> {
                    OfferDeleteFavoriteError(result.message)
                }

                is OfferSimpleNetworkSuccess -> {
                    OfferDeleteFavoriteSuccess
                }
            }
        }
    }

    /**
     * Takes the call as a suspending lambda so it is invoked inside withContext rather than at the
     * call site. rateWorker is its only caller in this class.
     */
    private suspend fun rateRequest(networkCall: suspend () -> SimpleWorkerNetworkEntity): WorkerRateEntity {
        return withContext(coroutinesContext) {
            when (val result = networkCall()) {
                is SimpleWorkerNetworkError -> {
                    WorkerRateError(result.message)
                }

                is SimpleWorkerNetworkSuccess -> {
                    // No data is carried back on success, only the fact that the rating was
                    // accepted.
                    WorkerRateSuccess
                }
            }
        }
    }

}
