/*
 * Declares the data-layer calls behind rating and favourites, each taking a uuid string first;
 * rating calls carry a RatingRequest, and results come back as entities with success and error
 * cases.
 */
package com.seldevex.dap.mobile.feature.work.rate

import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateEntity

interface IRateRepository {
    suspend fun rateWorker(
        uuid: String,
        request: RatingRequest
    ): WorkerRateEntity
    /**
     * Takes a company id between the uuid and the request.
     */
    suspend fun rateCompanyV2(
        uuid: String,
        id: Int,
        request: RatingRequest
    ): CompanyRateEntity

    /**
     * Project favourites reuse the marketplace offer favourite result types.
     */
    suspend fun setProjectFavorite(uuid: String,projectId: Long): OfferSetFavoriteEntity

    suspend fun deleteProjectFavorite(uuid: String,projectId: Long): OfferDeleteFavoriteEntity

}
