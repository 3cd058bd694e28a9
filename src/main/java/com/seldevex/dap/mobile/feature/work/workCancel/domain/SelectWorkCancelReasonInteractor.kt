/*
 * Domain logic for the cancel-reason screen. It turns the provider's reasons into indexed list
 * items and sends the chosen reason through the repository. It builds the analytics parameter maps
 * and moves between screens through the router. sendReason packs the activity id, reason and
 * comment into NetworkCancelWorkReason. It passes that data to the repository with the value from
 * storageManager.getToken() and returns the repository's SendReasonState unchanged. The class
 * keeps no state of its own, so the flag, user id and location are read again on every call.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonInteractor
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonRepository
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonRouter
import com.seldevex.dap.mobile.feature.work.workCancel.domain.entity.SendReasonState
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.provider.CancellationReasonStringProvider
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.data.SelectWorkCancelReasonItem
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecommender
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.work.NetworkCancelWorkReason
import com.seldevex.dap.mobile.storage.domain.StorageManager

class SelectWorkCancelReasonInteractor @Inject constructor(
    private val repository: ISelectWorkCancelReasonRepository,
    private val router: ISelectWorkCancelReasonRouter,
    private val storageManager: StorageManager,
    private val stringProvider: CancellationReasonStringProvider,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val locationRepository: ILocationRepository,
) : ISelectWorkCancelReasonInteractor {

    /**
     * Reads the toggle on each call, so a change to the flag shows up the next time this is asked.
     */
    override fun isRecommenderFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureRecommender)
    }

    /**
     * Repository failures come back as a SendReasonState value rather than being mapped here.
     */
    override suspend fun sendReason(
        activityId: Int,
        reason: String,
        comment: String
    ): SendReasonState {
        val data =
            NetworkCancelWorkReason(activityId, reason, comment)
        // getUuid supplies the storage token as the first argument.
        return repository.sendReason(getUuid(), data)
    }

    /**
     * The list position becomes the item id, so ids follow the provider's order: the third reason
     * gets id 2.
     */
    override fun getCancellationReasons(): List<SelectWorkCancelReasonItem> {
        return stringProvider.reasons.mapIndexed { index, reason ->
            SelectWorkCancelReasonItem(index, reason.name, reason.parameter)
        }
    }

    /**
     * The user id is read from storageManager at call time, so it reflects the user stored at that
     * moment.
     */
    override fun getMainParams(vacancyId: Int): Map<String, String> =
        mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.VacancyId.tag to vacancyId.toString()
        )

    /**
     * Same keys as getMainParams plus the cancel reason, passed through as given.
     */
    override fun getCancellationParams(vacancyId: Int, reason: String): Map<String, String> =
        mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.CancelReason.tag to reason
        )

    /**
     * A socket timeout replaces the message with the fixed text "TimeoutError". Any other
     * HttpError keeps the error string as given.
     */
    override fun getErrorParams(vacancyId: Int, error: String, type: HttpError) =
        mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.Error.tag to if (type == HttpError.SocketTimeoutError) "TimeoutError"
            else error
        )

    override fun goBack() {
        router.routBackBottomNav()
    }

    /**
     * Used only by sendReason, which passes this value as the repository's first argument.
     */
    private fun getUuid(): String = storageManager.getToken()

    /**
     * Keyed by activity id rather than vacancy id, unlike the other parameter maps.
     */
    override fun getRecommenderEventParams(activityId: Int) =
        mapOf(
            ParameterType.ActivityId.tag to activityId.toString(),
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString()
        )

    /**
     * Without Coordinates from the last location, the filter is sent with no distance item. It is
     * still marked for-you (quick filter) either way.
     */
    override suspend fun routFilteredMarketplace(activityId: Int) {
        val location = locationRepository.getLastLocation()
        // Both branches share this single quick-filter tag.
        val isForYouState = listOf("isForYou")
        val filter =
            if (location is Coordinates) {
                OffersFilteredFilterData(
                    distanceFrom = FilterDistanceItem(
                        location.latitude,
                        location.longitude
                    ),
                    quickFilters = isForYouState,
                )
            } else {
                OffersFilteredFilterData(
                    distanceFrom = null,
                    quickFilters = isForYouState,
                )
            }

        // Passes an empty link and tags the navigation with the TaskCancelExe recommender type and
        // the caller's activity id.
        router.routFilteredMarketplace(
            filters = filter,
            link = "",
            recommenderType = RecommenderType.TaskCancelExe,
            activityId = activityId
        )
    }

    companion object
}
