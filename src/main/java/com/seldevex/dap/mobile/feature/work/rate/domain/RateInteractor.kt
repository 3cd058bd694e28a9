/*
 * Turns rating and favorite actions from the rate screen into repository calls, each authenticated
 * with the stored token, and maps the repository's sealed results into screen-level state objects.
 * Rating a company goes through rateCompanyV2, and on success the returned client data decides
 * whether the project is favorited automatically, offered for favoriting, or neither. Favoriting a
 * project directly also consults the push manager to pick which success variant to return.
 * Navigation calls are forwarded to the router unchanged.
 */
package com.seldevex.dap.mobile.feature.work.rate.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientRateData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.feature.work.rate.IRateInteractor
import com.seldevex.dap.mobile.feature.work.rate.IRateRepository
import com.seldevex.dap.mobile.feature.work.rate.IRateRouter
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyErrorRatingAutoFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyErrorRatingFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateError
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateState
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateSuccess
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanySuccessRatingAddFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanySuccessRatingAutoFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanySuccessRatingNotFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteDeleteProjectEntity
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteDeleteProjectError
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteDeleteProjectSuccess
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteProjectEntity
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteProjectError
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteProjectPushOffSuccess
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteProjectPushOnSuccess
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.domain.StorageManager

/**
 * Holds no state of its own; the token and user data are read from storageManager on each call
 * that needs them.
 */
class RateInteractor @Inject constructor(
    private val repository: IRateRepository,
    private val router: IRateRouter,
    private val pushManager: PushManager,
    private val storageManager: StorageManager,
) : IRateInteractor {

    companion object {}

    /**
     * For example, 4 stars is sent as 80 in the RatingRequest; the repository's result is returned
     * as is.
     */
    override suspend fun rateWorker(
        activityId: Int,
        rating: Int,
        description: String
    ): WorkerRateEntity {
        // the star rating is sent multiplied by 20
        return repository.rateWorker(
            getUuid(),
            RatingRequest(activityId, rating * 20, description)
        )
    }

    override suspend fun rateCompany(
        id: Int,
        activityId: Int,
        rating: Int,
        description: String
    ): CompanyRateState {
        return rateFavoriteCompany(
            id = id,
            activityId = activityId,
            rating = rating,
            description = description
        )
    }

    /**
     * A failed request maps to FavoriteProjectError without touching push state; on success the
     * push manager's answer picks the success variant.
     */
    override suspend fun setProjectFavorite(projectId: Long): FavoriteProjectEntity {
        return when (repository.setProjectFavorite(getUuid(), projectId)) {
            is OfferSetFavoriteError -> FavoriteProjectError
            is OfferSetFavoriteSuccess -> checkPushPermission()
        }
    }

    override suspend fun deleteProjectFavorite(projectId: Long): FavoriteDeleteProjectEntity {
        return when (repository.deleteProjectFavorite(getUuid(), projectId)) {
            is OfferDeleteFavoriteError -> FavoriteDeleteProjectError
            is OfferDeleteFavoriteSuccess -> FavoriteDeleteProjectSuccess
        }
    }

    /**
     * Analytics parameters keyed by ParameterType tags, with the stored user's id and the given id
     * both as strings.
     */
    override fun getTaskFavoriteParams(id: Int): Map<String, String> = mapOf(
        ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
        ParameterType.VacancyId.tag to id.toString()
    )

    private suspend fun rateFavoriteCompany(
        id: Int,
        activityId: Int,
        rating: Int,
        description: String
    ): CompanyRateState {
        // The error's message is carried into CompanyErrorRatingFavorite, while success data flows
        // to the overload below.
        return when (val result = repository.rateCompanyV2(
            getUuid(),
            id,
            RatingRequest(activityId, rating * 20, description)
        )) {
            is CompanyRateError -> CompanyErrorRatingFavorite(result.message)
            is CompanyRateSuccess -> rateFavoriteCompany(result.data)
        }
    }

    /**
     * A project with auto == true is favorited now, a project with auto false or null is only
     * offered for favoriting, and no project means nothing to favorite.
     */
    private suspend fun rateFavoriteCompany(item: ClientRateData): CompanyRateState {
        val projectId = item.projectId
        return when {
            // auto is nullable, so the explicit == true treats null like false: projectId 7 with
            // auto null falls through to the next branch.
            projectId != null && item.auto == true -> setProjectFavoriteAuto(projectId)
            projectId != null -> CompanySuccessRatingAddFavorite(projectId)
            else -> CompanySuccessRatingNotFavorite
        }
    }

    /**
     * A true result yields FavoriteProjectPushOnSuccess; false yields
     * FavoriteProjectPushOffSuccess.
     */
    private suspend fun checkPushPermission(): FavoriteProjectEntity =
        pushManager.updatePushPermission(false).let {
            if (it) FavoriteProjectPushOnSuccess else FavoriteProjectPushOffSuccess
        }

    /**
     * Unlike setProjectFavorite, this path skips the push check, and its error is a rating-level
     * state reported after the rating itself succeeded.
     */
    private suspend fun setProjectFavoriteAuto(projectId: Long): CompanyRateState {
        return when (repository.setProjectFavorite(getUuid(), projectId)) {
            is OfferSetFavoriteError -> CompanyErrorRatingAutoFavorite
            is OfferSetFavoriteSuccess -> CompanySuccessRatingAutoFavorite(projectId)
        }
    }

    override fun goMain() {
        router.routMainBottomNav()
    }

    override fun goSettings() {
        router.routSettingsBottomNav()
    }

    override fun goBack() {
        router.routBack()
    }

    /**
     * The stored token is the first argument of every repository call in this class.
     */
    private fun getUuid() = storageManager.getToken()
}
