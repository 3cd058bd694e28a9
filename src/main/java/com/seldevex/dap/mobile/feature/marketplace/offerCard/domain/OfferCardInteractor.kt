/*
 * Turns repository results for one offer into screen states and handles the offer card's user
 * actions. getOffer chooses a fetch path from the multiple-jobs toggle and the item state.
 * getOfferItem then picks one OfferState from the executor's registration status, the offer's
 * unavailability reason, its validity, and its banner and shifts. Three mutable shift sets are
 * shared across calls: getShifts and getDefaultOffer append mapped shifts through saveShifts,
 * updateDefaultShifts records the user's picks, and acceptShifts matches server results back
 * against the cached shifts, so shifts have to be loaded before they are accepted. The other
 * methods forward to the router or build analytics parameter maps from stored user data.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.AddressDialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.BannerType
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.OfferUnavailableType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterOverbookingItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.core.ui.mapping.mapDocumentOfferCard
import com.seldevex.dap.mobile.core.ui.mapping.mapEmptyOfferCard
import com.seldevex.dap.mobile.core.ui.mapping.mapOfferCard
import com.seldevex.dap.mobile.core.ui.mapping.mapOfferCardTask
import com.seldevex.dap.mobile.core.ui.mapping.mapOfferCardTaskShifts
import com.seldevex.dap.mobile.core.ui.mapping.mapPassportPendingOfferCard
import com.seldevex.dap.mobile.core.ui.mapping.mapPassportlessOfferCard
import com.seldevex.dap.mobile.core.ui.mapping.mapShortOfferCard
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkState
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Story
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEmpty
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.Tasks
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksCompleted
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardInteractor
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRepository
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRouter
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsDataError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsDataSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskDataError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskDataSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskErrorBadRequest
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskErrorRecommender
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskErrorRecommenderBadRequest
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ApproveCategoryEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsDataError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsDataSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.MoreTasksError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.MoreTasksState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.MoreTasksSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleted
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDocuments
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferEmptyShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferEmptyTakenShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferErrorEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferPassportless
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferPending
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSuccessEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferTaken
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferUnauthorized
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ShiftsErrorState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ShiftsListState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ShiftsState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.provider.OfferCardStringProvider
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureCashierCategory
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureDeeplinkUnauth
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureDoubleCheck
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureExecutorsTesting
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureInstructionStories
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureMultipleJobs
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOfflineMode
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePaymentItems
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecommender
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskCardBannerViewedEvent
import com.seldevex.dap.mobile.helpers.extensions.addQueryParameter
import com.seldevex.dap.mobile.helpers.extensions.getQuery
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferTypeState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import timber.log.Timber
import javax.inject.Inject

/**
 * Feature toggles and the token are read through getters on every access rather than being held in
 * fields. Members marked open can be overridden by subclasses.
 */
internal open class OfferCardInteractor @Inject constructor(
    private val repository: IOfferCardRepository,
    private val router: IOfferCardRouter,
    private val storageManager: StorageManager,
    private val deeplinkInteractor: IDeeplinkInteractor,
    private val locationRepository: ILocationRepository,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val mapToView: MapToView,
    private val userSessionInteractor: IUserSessionInteractor,
    private val stringProvider: OfferCardStringProvider,
    private val storiesInteractor: IStoriesInteractor,
    private val linkInteractor: ILinkInteractor,
) : IOfferCardInteractor {

    /**
     * Holds every shift item mapped by saveShifts, across all pages loaded so far. It is cleared
     * only when getShifts is called with offset 0, and acceptShifts reads it to match accepted
     * vacancy ids back to shifts.
     */
    private var cacheShiftsCard: MutableSet<OffersCardShiftItem> = mutableSetOf()
    /**
     * Holds shifts marked selected on a first page (offset 0) because their id and times match the
     * offer's own. Later pages look shifts up here by id so that selection is kept.
     */
    private var cacheShiftsCardSelected: MutableSet<OffersCardShiftItem> = mutableSetOf()
    /**
     * Holds shifts the user picked through updateDefaultShifts. getDefaultOffer passes them to the
     * mapper only when the item state is Error, and passes an empty list otherwise.
     */
    private var cacheShiftsSelected: MutableSet<OffersCardShiftItem> = mutableSetOf()

    /**
     * Each toggle getter queries featureToggleInteractor on every read, so a toggle change takes
     * effect on the next call.
     */
    override val isFeatureBannerViewedEnabled: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureTaskCardBannerViewedEvent)
    open val isFeatureRecommender: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureRecommender)
    private val isFeatureDoubleCheck: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureDoubleCheck)
    private val isFeatureTesting: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureExecutorsTesting)
    private val isFeatureSign: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureCashierCategory)
    override val isFeatureMultipleJobs: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureMultipleJobs)
    override val isFeatureUnAuthDeeplink: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureDeeplinkUnauth)
    open val isFeatureOfflineMode: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureOfflineMode)
    private val isJobPriceFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeaturePaymentItems)
    private val isTaskInstructionsFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureInstructionStories)

    /**
     * Without the multiple-jobs toggle, or for either unauthenticated state, the offer is loaded
     * through the V2 call. Otherwise the offer is loaded together with its first shifts. Both
     * results go through getOfferItem, whose last flag records whether shifts were requested.
     */
    override suspend fun getOffer(
        id: Int,
        state: OfferItemState,
    ): OfferState {
        // Both unauthenticated states take the single-offer path even when the toggle is on, so
        // their cards are built without a shift request.
        return if (!isFeatureMultipleJobs || state == OfferItemState.UnAuth || state == OfferItemState.UnAuthDeeplink) {
            val offer = repository.getOfferV2(uuid, id)
            getOfferItem(offer, state, false)
        } else {
            // Requests page 0 with a page size of 7 shifts, smaller than the 20-shift pages
            // getShifts uses later.
            val offer = repository.getOfferShifts(uuid, id, 0, 7, true)
            getOfferItem(offer, state, true)
        }
    }

    /**
     * The order of the when branches sets priority. Registration status comes first, then
     * unavailability, then the validity-gated banner, empty-shifts and success cases. A result
     * that fails validity and matches nothing earlier becomes OfferError with an empty message.
     * For example, a PENDING executor viewing a deleted offer gets OfferPending, not OfferDeleted,
     * and no TaskUnavailable event is logged.
     */
    private suspend fun getOfferItem(
        result: OfferEntity,
        type: OfferItemState,
        isFeatureMultipleJobs: Boolean,
    ): OfferState {
        // Both values are read before the result is inspected, so storage and the session are
        // queried even when the repository returned an error.
        val status = storageManager.getUserData().executorStatus
        val executorProfile = userSessionInteractor.getExecutor()
        return when (result) {
            is OfferSuccessEntity -> {
                val offerItem = result.item
                // Epoch zero in the local zone marks a missing start or end time
                val emptyTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0L), ZoneId.systemDefault())
                // Both times must differ from the epoch-zero marker; one missing time is enough to
                // make the offer invalid.
                val timeItemBpcValid =
                    offerItem.timeStart != emptyTime && offerItem.timeEnd != emptyTime
                // An offer also needs a positive id and a non-empty uuidCode. offerState joins
                // both checks and gates the banner, empty-shifts and success branches below.
                val idBpcValid = offerItem.id > 0 && !offerItem.uuidCode.isNullOrEmpty()
                val offerState = timeItemBpcValid && idBpcValid

                when {
                    // NEW and PREREGISTERED executors get the short card from getUnauthOffer,
                    // which never calls saveShifts, so no shift cache is touched on this path.
                    status == ExecutorStatus.NEW || status == ExecutorStatus.PREREGISTERED -> OfferUnauthorized(
                        getUnauthOffer(
                            offerItem,
                            type
                        )
                    )

                    // Passportless executors also get a flag telling whether the passport
                    // instruction stories still need to be shown.
                    status == ExecutorStatus.PASSPORTLESS -> {
                        val isPassportInstructions =
                            storiesInteractor.needInstructions(StoryType.PassportInstruction)
                        OfferPassportless(
                            mapToView.mapPassportlessOfferCard(
                                getDefaultOffer(offerItem, type),
                                isPassportInstructions
                            )
                        )
                    }

                    // Pending executors see a card built from their profile together with the
                    // testing and cashier-category toggles.
                    status == ExecutorStatus.PENDING -> OfferPending(
                        mapToView.mapPassportPendingOfferCard(
                            executorProfile,
                            offerItem,
                            getDefaultOffer(offerItem, type),
                            isFeatureTesting,
                            isFeatureSign
                        )
                    )

                    // Deleted and taken offers log TaskUnavailable before returning the empty
                    // card. These checks do not depend on offerState, so an invalid but deleted
                    // offer still reports OfferDeleted.
                    offerItem.unavailabilityReason == OfferUnavailableType.DELETED -> {
                        analytics.domainEvent(EventLogicType.TaskUnavailable)
                        OfferDeleted(mapToView.mapEmptyOfferCard(getDefaultOffer(offerItem, type)))
                    }

                    offerItem.unavailabilityReason == OfferUnavailableType.TAKEN -> {
                        analytics.domainEvent(EventLogicType.TaskUnavailable)
                        OfferTaken(mapToView.mapEmptyOfferCard(getDefaultOffer(offerItem, type)))
                    }

                    // A non-empty banner on a valid offer yields the documents card, and this
                    // check comes before any shift check.
                    offerState && !offerItem.banner.isNullOrEmpty() -> OfferDocuments(
                        mapToView.mapDocumentOfferCard(
                            executorProfile,
                            offerItem,
                            getDefaultOffer(offerItem, type),
                            isFeatureTesting,
                            isFeatureSign
                        )
                    )

                    // This branch is reached only when shifts were requested by getOffer. An offer
                    // with no shifts logs TaskUnavailable, and the card type then depends on
                    // whether the user already holds an assignment on this vacancy.
                    offerState && offerItem.shifts.isNullOrEmpty() && isFeatureMultipleJobs -> {
                        analytics.domainEvent(EventLogicType.TaskUnavailable)
                        if (offerItem.alreadyAssignedOnVacancy) {
                            OfferEmptyTakenShifts(
                                mapToView.mapEmptyOfferCard(
                                    getDefaultOffer(offerItem, type)
                                )
                            )
                        } else {
                            OfferEmptyShifts(mapToView.mapEmptyOfferCard(getDefaultOffer(offerItem, type)))
                        }
                    }

                    // Covers a valid offer that has shifts, or any valid offer on the single-offer
                    // path, where empty shifts do not matter.
                    offerState -> OfferSuccess(getDefaultOffer(offerItem, type))
                    else -> OfferError("")
                }
            }

            is OfferErrorEntity -> OfferError(result.message)
        }
    }

    /**
     * Maps the offer to the full card. The inputs are the cached user picks (Error state only),
     * the last known location, whether the distance filter uses the current location, and the
     * toggles. Instructions are shown only when both the toggle and the stories interactor allow
     * them.
     */
    open suspend fun getDefaultOffer(offer: OfferItem, state: OfferItemState): OfferCardItem {
        val isInstructions = storiesInteractor.needInstructions(StoryType.StartActivityInstruction)
        val item = mapToView.mapOfferCard(
            offer,
            if (state == OfferItemState.Error) cacheShiftsSelected.toList() else listOf(),
            getCoordinates(),
            isUseCurrentLocation,
            isFeatureMultipleJobs,
            isJobPriceFeature,
            isTaskInstructionsFeature && isInstructions
        )

        // Offset 0 makes saveShifts mark the shift whose id and times equal the offer's as
        // selected and remember it in cacheShiftsCardSelected. The returned list is not used here.
        saveShifts(offer, item.typeState, 0)
        return item
    }

    /**
     * The local isFeatureMultipleJobs shadows the property and is forced to false for both
     * unauthenticated states. The full card is then cut down by mapShortOfferCard. Unlike
     * getDefaultOffer, this method passes no selected shifts and writes no shift cache.
     */
    open suspend fun getUnauthOffer(offer: OfferItem, state: OfferItemState): OfferCardItem {
        val isFeatureMultipleJobs =
            isFeatureMultipleJobs && state != OfferItemState.UnAuth && state != OfferItemState.UnAuthDeeplink
        val isInstructions = storiesInteractor.needInstructions(StoryType.StartActivityInstruction)
        val item = mapToView.mapOfferCard(
            offer,
            listOf(),
            getCoordinates(),
            isUseCurrentLocation,
            isFeatureMultipleJobs,
            isJobPriceFeature,
            isTaskInstructionsFeature && isInstructions
        )
        return mapToView.mapShortOfferCard(state, offer, item)
    }

    /**
     * Converts the repository's location result to a nullable value, with CoordinatesEmpty
     * becoming null.
     */
    protected suspend fun getCoordinates(): Coordinates? = when (
        val coordinates = locationRepository.getLastLocation()
    ) {
        is Coordinates -> coordinates
        is CoordinatesEmpty -> null
    }

    /**
     * Each favorite call sends the stored token and returns the repository entity unchanged.
     */
    override suspend fun setOfferFavorite(projectId: Long): OfferSetFavoriteEntity =
        repository.setOfferFavorite(uuid, projectId)

    override suspend fun deleteOfferFavorite(projectId: Long): OfferDeleteFavoriteEntity =
        repository.deleteOfferFavorite(uuid, projectId)

    /**
     * Any result other than SuggestedVacanciesSuccess collapses to MoreTasksError, which carries
     * no message.
     */
    override suspend fun getSuggestedVacancies(
        vacancyId: Int,
        offset: Int,
        take: Int,
    ): MoreTasksState {
        val result = repository.getSuggestedVacancies(uuid, vacancyId, offset, take)
        return when (result) {
            is SuggestedVacanciesSuccess -> MoreTasksSuccess(
                result.vacancies.map { mapToView.mapOfferCardTask(it) }
            )

            else -> MoreTasksError
        }
    }

    /**
     * Adds the picks to cacheShiftsSelected, which only grows here, then remaps the card with just
     * the given selection. getDefaultOffer reuses that cache when it rebuilds the card in the
     * Error state.
     */
    override suspend fun updateDefaultShifts(
        offer: OfferCardItem,
        selected: List<OffersCardShiftItem>,
    ): OfferCardItem {
        cacheShiftsSelected.addAll(selected)
        return mapToView.mapOfferCardTaskShifts(offer, selected, isJobPriceFeature)
    }

    /**
     * The offset is counted in items, while the repository takes a page number. Offset 0 restarts
     * the accumulated list and any other offset appends to it. The returned state holds every
     * cached shift, the cache size, and whether this page was the last one.
     */
    override suspend fun getShifts(
        vacancyId: Int,
        offset: Int,
        itemState: OfferTypeState,
    ): ShiftsState {
        // A fresh first page drops shifts cached by earlier paging so they are not listed twice.
        if (offset == 0) {
            cacheShiftsCard.clear()
        }
        // Converts items to pages by whole division. Offset 40 becomes page 2, and an offset that
        // is not a multiple of 20 rounds down, so 25 becomes page 1.
        val recount = recountPages(offset)
        val result = repository.getOfferShifts(uuid, vacancyId, recount, 20, false)
        return when (result) {
            is OfferSuccessEntity -> {
                val data = saveShifts(
                    result.item,
                    itemState,
                    offset
                )
                // A page shorter than 20 shifts is the last one
                ShiftsListState(
                    data,
                    cacheShiftsCard.size,
                    (result.item.shifts?.size ?: 0) < 20
                )
            }

            is OfferErrorEntity -> ShiftsErrorState(result.message)
        }
    }

    /**
     * Maps one page of shifts, appends them to cacheShiftsCard, and returns the whole cache. On
     * offset 0 a shift is selected when its id and both times equal the offer's; on later offsets
     * it is selected when cacheShiftsCardSelected holds an item with its id. The price flag is set
     * only when the toggle is on and the card type is JobPrice. Null shifts add nothing.
     */
    private fun saveShifts(
        offer: OfferItem,
        typeState: OfferTypeState,
        offset: Int
    ): List<OffersCardShiftItem> {
        // Reads the toggle once into a local so the lambda below does not query the toggle
        // interactor for every shift.
        val isJobPriceFeature = isJobPriceFeature
        val item = offer.shifts?.map { shift ->
            val shiftSelected = if (offset != 0) {
                // Later pages keep a selection made on the first page, matched by id only and not
                // by times.
                cacheShiftsCardSelected.any { it.id == shift.id }
            } else {
                offer.id == shift.id && shift.timeStart == offer.timeStart && shift.timeEnd == offer.timeEnd
            }
            mapToView.mapOfferCardShift(
                shift,
                shiftSelected,
                isJobPriceFeature && typeState == OfferTypeState.JobPrice
            ).apply {
                // Repeats the first-page match so that the mapped card item, not the raw shift, is
                // stored as selected.
                if (offset == 0 && offer.id == shift.id && shift.timeStart == offer.timeStart && shift.timeEnd == offer.timeEnd) {
                    cacheShiftsCardSelected.add(this)
                }
            }
        } ?: mutableListOf()
        cacheShiftsCard.addAll(item)
        // Returns a copy of the cache, so callers get every page loaded so far rather than only
        // this page.
        return cacheShiftsCard.toList()
    }

    // Converts an item offset into a page number of 20 shifts
    private fun recountPages(offset: Int) = offset / 20

    /**
     * The navigation methods below forward to the router. The overloads that take a
     * NavHostController pass it through unchanged.
     */
    override fun goToOffer(offerId: Int) = router.routOffer(offerId)
    override fun goToAcceptOffer(offerId: Int, sourceType: OfferSourceType) =
        router.routTaskReview(offerId, sourceType)

    override fun goToAcceptOffer(offerId: Int, sourceType: OfferSourceType, hostController: NavHostController) =
        router.routTaskReview(offerId, sourceType, hostController)

    override fun goToMap(latitude: Double, longitude: Double, place: String) =
        router.routMap(latitude, longitude, place)

    override fun goToMap(intent: Intent) = router.routMap(intent)

    override fun goBack() = router.routBack()
    override fun goBackByTakeOffer() = router.routBackByTakeOffer()
    override fun goBackByDeeplink(extras: Bundle) = router.routBackByDeeplink(extras)
    override fun goBack(hostController: NavHostController) = router.routBack(hostController)
    /**
     * A positive template id opens that document; zero or a negative id opens the document list
     * instead.
     */
    override fun goToDocument(templateId: Int) = router.run {
        if (templateId > 0) {
            routProfileDocument(templateId)
        } else {
            routProfileDocumentList()
        }
    }

    override fun goToDocuments() = router.routProfileDocumentList()
    override fun goToTutorial(item: TutorialsData) {
        router.routTutorial(item)
    }

    override fun goToTutorial(item: TutorialsData, hostController: NavHostController) {
        // This overload maps the tutorial data before routing, while the single-argument overload
        // passes it as is.
        router.routTutorial(mapToView.mapItem(item), hostController)
    }

    /**
     * Refreshes the analytics profile before location updates are started.
     */
    override suspend fun startLocationUpdates() {
        analytics.updateProfile()
        locationRepository.startLocationUpdates()
    }

    /**
     * On success the executor profile is reloaded and then TaskAccepted is logged. Errors are
     * classified by processErrorAcceptTask.
     */
    override suspend fun acceptTask(offerId: Int): AcceptTaskEntity {
        return when (val result = repository.acceptTask(uuid, offerId)) {
            is AcceptTaskDataError -> processErrorAcceptTask(result)
            is AcceptTaskDataSuccess -> {
                userSessionInteractor.loadExecutorProfile()
                analytics.domainEvent(EventLogicType.TaskAccepted)
                AcceptTaskSuccess
            }
        }
    }

    /**
     * On failure the error item is built from the ids alone. On success each returned entry is
     * paired with a cached shift, and entries without a cached shift are dropped, so shifts must
     * first be loaded through getShifts or getDefaultOffer. The pairs are split by their success
     * flag, each group is sorted by date, and each is mapped with offerId before the summary item
     * is built.
     */
    override suspend fun acceptShifts(
        offerId: Int,
        offerIds: List<Int>,
        showInfo: Boolean,
    ): AcceptShiftsState {
        return when (val result = repository.acceptShifts(uuid, offerIds)) {
            is AcceptShiftsDataError -> {
                val item = stringProvider.acceptErrorItem(offerId, offerIds)
                AcceptShiftsError(item)
            }

            is AcceptShiftsDataSuccess -> {
                // Pairs each result entry whose vacancyId equals a cached shift's id; a null marks
                // an entry with no matching shift.
                val possibleOptions = result.data.map { item ->
                    cacheShiftsCard.firstOrNull { item.vacancyId == it.id }
                        ?.let { mapToView.mapAcceptShift(item, it) }
                }
                // The info block appears only when the toggle, the stories interactor and the
                // caller's showInfo all allow it.
                val isInstructions =
                    storiesInteractor.needInstructions(StoryType.NextStepsActivityInstruction)
                val successItems = possibleOptions
                    .filterNotNull()
                    .filter { it.success }
                    .sortedBy { it.date }
                    .map {
                        mapToView.mapAcceptShift(offerId, it)
                    }

                val failedItems = possibleOptions
                    .filterNotNull()
                    .filter { !it.success }
                    .sortedBy { it.date }
                    .map {
                        mapToView.mapAcceptShift(offerId, it)
                    }

                val item = stringProvider.shiftsAcceptItem(
                    offerId,
                    successItems,
                    failedItems,
                    isTaskInstructionsFeature && isInstructions && showInfo
                )

                AcceptShiftsSuccess(item)
            }
        }
    }

    /**
     * Two switches give four outcomes. With the recommender toggle on, a BadAnswer error goes
     * through processBadErrorAcceptTask and any other error becomes AcceptTaskErrorRecommender
     * without a message. With it off, BadAnswer maps to AcceptTaskErrorBadRequest and other errors
     * to AcceptTaskError, and both keep the message.
     */
    private fun processErrorAcceptTask(result: AcceptTaskDataError): AcceptTaskEntity {
        val isBadRequestError = result.type == HttpError.BadAnswer
        return if (isFeatureRecommender) {
            if (isBadRequestError) {
                processBadErrorAcceptTask(result.errorMessage)
            } else {
                AcceptTaskErrorRecommender
            }
        } else {
            if (isBadRequestError) {
                AcceptTaskErrorBadRequest(result.errorMessage)
            } else {
                AcceptTaskError(result.errorMessage)
            }
        }
    }

    /**
     * A message the string provider recognizes stays a plain bad request that carries the message.
     * Any other message becomes the recommender variant, which drops it.
     */
    private fun processBadErrorAcceptTask(message: String): AcceptTaskEntity {
        return if (stringProvider.isError(message)) {
            AcceptTaskErrorBadRequest(message)
        } else {
            AcceptTaskErrorRecommenderBadRequest
        }
    }

    override fun getDeeplink(deeplink: String): GetDeeplinkState =
        deeplinkInteractor.getDeeplink(deeplink)

    /**
     * True only when a stored distance filter exists and its type is CURRENT_LOCATION; a missing
     * filter reads as false.
     */
    protected val isUseCurrentLocation: Boolean
        get() = storageManager.getOfferFilters().distanceFrom?.run {
            type == FilterDistanceType.CURRENT_LOCATION
        } ?: false

    override val isNewUser: Boolean
        get() = storageManager.getUserData().isNewUser()

    /**
     * With a stored phone the user is sent to the agreement screen for that phone. With an empty
     * phone the user is sent to registration, and the session is logged out after routing.
     */
    override fun goToRegistration() {
        val userData = storageManager.getUserData()

        if (userData.phone.isNotEmpty()) {
            router.routOfferta(userData.phone)
        } else {
            router.routRegistration()
            userSessionInteractor.logout()
        }
    }

    override fun goToDeeplinkRegistration(
        result: ActivityResultLauncher<Intent>,
        offer: OfferCardItem,
    ) {
        // Packs the card's offer, category and brand ids as the lead handed to the registration
        // flow, before the current session is logged out.
        val currentLead = LeadData(
            offer.offerId,
            offer.categoryId,
            offer.brandId
        )
        router.routDeeplinkRegistration(result, currentLead)
        userSessionInteractor.logout()
    }

    override fun goToAddPassport() = router.routAddPassport()
    override fun goToSupport() = router.routSupportBottomNav()
    override fun goToTelegram() = router.routTelegram(stringProvider.telegramLink())
    override fun goToPhone() = router.routPhone(stringProvider.phoneItem().textInfo)
    override fun goToCopyTaskId(id: Int) = router.routCopyTaskId(id.toString())
    /**
     * An empty link does nothing; any other link is resolved to app link data before routing.
     */
    override fun goToCalculatorLink(link: String) {
        if (link.isNotEmpty()) {
            val deeplink = deeplinkInteractor.getAppLink(link)
            router.routLink(deeplink)
        }
    }

    /**
     * Unlike goToCalculatorLink, this method makes no empty check and forces the resolved link
     * data to require authentication.
     */
    override fun goToCategoryLink(link: String) {
        val deeplinkData = deeplinkInteractor.getAppLink(link).copy(authEnabled = true)
        router.routLink(deeplinkData)
    }

    override fun goToCopyLink(link: String) = router.routCopyLink(link)
    override fun goToTasks() = router.routTasks()

    override val offertaUrl: String
        get() = storageManager.getOffertaUrl()
    override val agreementUrl: String
        get() = storageManager.getAgreementUrl()

    /**
     * Maps the user's choice to the Yes or No dialog-result tag under a single key.
     */
    override fun getConfirmDialogParams(accept: Boolean): Map<String, String> {
        val result = if (accept) DialogResult.Yes else DialogResult.No
        return mapOf(ParameterType.DialogResult.tag to result.tag)
    }

    /**
     * Translates the banner type string to BannerType, with unknown strings giving Undefined, then
     * builds the same maps as the BannerType overload. Only TrainingNeeded adds a fourth entry,
     * the course_id query value read from the link.
     */
    override fun getBannerParams(type: String, vacancyId: Int, link: String): Map<String, String> {
        val bannerType = when (type) {
            "noCategory" -> BannerType.CategoryNeeded
            "noDocument" -> BannerType.DocNeeded
            "passportNeeded" -> BannerType.PassportNeeded
            "categoryPending" -> BannerType.CategoryVerify
            "passportVerify" -> BannerType.PassportVerify
            "testLink" -> BannerType.TrainingNeeded
            else -> BannerType.Undefined
        }
        val id = storageManager.getUserData().id.toString()
        return if (bannerType == BannerType.TrainingNeeded) {
            val course = link.getQuery("course_id")
            mapOf(
                ParameterType.BannerType.tag to bannerType.tag,
                ParameterType.ExecutorId.tag to id,
                ParameterType.VacancyId.tag to vacancyId.toString(),
                ParameterType.CourseId.tag to course
            )
        } else {
            mapOf(
                ParameterType.BannerType.tag to bannerType.tag,
                ParameterType.ExecutorId.tag to id,
                ParameterType.VacancyId.tag to vacancyId.toString()
            )
        }
    }

    /**
     * The executor id comes from stored user data. For example, DocNeeded for vacancy 12 yields
     * three entries: the banner tag, the executor id and "12".
     */
    override fun getBannerParams(
        type: BannerType,
        vacancyId: Int,
        link: String
    ): Map<String, String> {
        val id = storageManager.getUserData().id.toString()
        return if (type == BannerType.TrainingNeeded) {
            val course = link.getQuery("course_id")
            mapOf(
                ParameterType.BannerType.tag to type.tag,
                ParameterType.ExecutorId.tag to id,
                ParameterType.VacancyId.tag to vacancyId.toString(),
                ParameterType.CourseId.tag to course
            )
        } else {
            mapOf(
                ParameterType.BannerType.tag to type.tag,
                ParameterType.ExecutorId.tag to id,
                ParameterType.VacancyId.tag to vacancyId.toString()
            )
        }
    }

    /**
     * Matches the chosen map app by package-name substring. The checks run in order, and a type
     * matching none of them reports Other.
     */
    override fun getMapParams(type: String): Map<String, String> {
        val result = when {
            type.contains("ru.dublgis.dgismobile") -> AddressDialogResult.Gis
            type.contains("ru.yandex.yandexmaps") -> AddressDialogResult.Yandex
            type.contains("com.google.android.apps") -> AddressDialogResult.Google
            else -> AddressDialogResult.Other
        }
        return mapOf(ParameterType.AddressDialogResult.tag to result.tag)
    }

    /**
     * These two getters return fixed one-entry maps for the default and cancel outcomes of the
     * address dialog.
     */
    override val defaultMapParams: Map<String, String>
        get() =
        mapOf(ParameterType.AddressDialogResult.tag to AddressDialogResult.Default.tag)

    override val cancelMapParams: Map<String, String>
        get() =
        mapOf(ParameterType.AddressDialogResult.tag to AddressDialogResult.Cancel.tag)

    /**
     * The filter id is added only when it is positive and the source is the filtered marketplace.
     * For example, filterId 0, or any other source, yields only the vacancy, executor and source
     * entries.
     */
    override fun getOpenMapParams(
        vacancyId: Int,
        filterId: Int,
        source: OfferSourceType,
    ): Map<String, String> {
        val id = storageManager.getUserData().id.toString()
        return mutableMapOf(
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.ExecutorId.tag to id,
            ParameterType.Source.tag to source.tag
        ).apply {
            if (filterId > 0 && source == OfferSourceType.MarketplaceFiltered) {
                put(ParameterType.FilterId.tag, filterId.toString())
            }
        }
    }

    /**
     * Extends the base task map with the deeplink filter id, which is added whatever its value.
     */
    override fun getTaskMapParams(vacancyId: Int, filterId: Int): Map<String, String> {
        return getTaskMapParams(vacancyId).toMutableMap().apply {
            put(ParameterType.DeeplinkFilterId.tag, filterId.toString())
        }
    }

    override fun getTaskMapParams(vacancyId: Int): Map<String, String> {
        val id = storageManager.getUserData().id.toString()
        return mutableMapOf(
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.ExecutorId.tag to id
        )
    }

    /**
     * Reports the executor id and the registration-state tag, both read fresh from storage on each
     * access.
     */
    override val unAuthParams: Map<String, String>
        get() {
            val userData = storageManager.getUserData()
            val id = userData.id.toString()
            val status = userData.executorStatus
            return mapOf(
                ParameterType.ExecutorId.tag to id,
                ParameterType.RegState.tag to status.tag
            )
        }

    override suspend fun approveCategory(id: Int): ApproveCategoryEntity =
        repository.approveCategory(uuid, id)

    override fun goToCategories() {
        router.routCategories()
    }

    /**
     * The course id is read from the original link, while the token is added as a uuid query
     * parameter to a copy that becomes the web-view link. The auth flag comes from the resolved
     * link data.
     */
    override fun routTestLink(link: String, categoryId: Int, vacancyId: Int) {
        val newLink = link.addQueryParameter("uuid", uuid)
        val course = link.getQuery("course_id")
        val deeplinkData = deeplinkInteractor.getAppLink(newLink)
        router.routWebView(
            deeplinkData.link,
            categoryId,
            course,
            vacancyId,
            deeplinkData.authEnabled
        )
    }

    override fun getRecommenderEventParams(activityId: Int): Map<String, String> {
        val id = storageManager.getUserData().id
        return mapOf(
            ParameterType.ActivityId.tag to activityId.toString(),
            ParameterType.ExecutorId.tag to id.toString()
        )
    }

    /**
     * Uses the last known location as the distance origin when one exists, otherwise no distance
     * filter. The overbooking filter limits results to this vacancy.
     */
    override suspend fun routFilteredMarketplace(vacancyId: Int, recommenderType: RecommenderType) {
        val pos = locationRepository.getLastLocation()
        val distance = if (pos is Coordinates) {
            FilterDistanceItem(pos.latitude, pos.longitude)
        } else {
            null
        }
        val filters = FilterOverbookingItem(vacancyId)
        // Opens the filtered marketplace for this vacancy with no title.
        val data = OffersFilteredFilterData(distanceFrom = distance, overbooking = filters)
        router.routFilteredMarketplace(data, "", recommenderType, vacancyId)
    }

    /**
     * Returns false whenever the toggle is off. Otherwise it loads archived tasks, requested with
     * 0 and 5, and returns true only when none of them is in a funds-available, time-approved or
     * partially-paid status. A single such task makes the result false.
     */
    override suspend fun isDoubleCheck(): Boolean {
        if (!isFeatureDoubleCheck) return false
        val archivedOffers = loadArchivedOffers(uuid)
        val doubleCheckTasks = archivedOffers.filter {
            checkTaskIsDoubleState(it)
        }

        return doubleCheckTasks.isEmpty()
    }

    override fun getDoubleCheckParams(activityId: Int): Map<String, String> {
        val id = storageManager.getUserData().id
        return mapOf(
            ParameterType.ExecutorId.tag to id.toString(),
            ParameterType.VacancyId.tag to activityId.toString()
        )
    }

    /**
     * Builds the share link from the base URL plus the task-card path, with the id as a query
     * value.
     */
    override fun goToShare(id: Int) {
        val url = "${stringProvider.getBaseUrl()}/supply/task-card?id=$id"
        router.routShare(url)
    }

    /**
     * The response payload is not read; only its type decides the result.
     */
    override suspend fun cancelShifts(offerIds: List<Int>): CancelShiftsState {
        return when (val response = repository.cancelShifts(uuid, offerIds)) {
            is CancelShiftsDataError -> CancelShiftsError
            is CancelShiftsDataSuccess -> CancelShiftsSuccess
        }
    }

    /**
     * With offline mode off, the check is skipped and success is returned without calling the
     * repository.
     */
    override suspend fun checkConnection(): CheckConnectionEntity =
        if (isFeatureOfflineMode) {
            repository.checkConnection(uuid)
        } else {
            CheckConnectionEntitySuccess
        }

    /**
     * An empty story only logs a debug message, and no navigation happens.
     */
    override suspend fun goToInstructions(type: StoryType) {
        when (val result = storiesInteractor.getInstructions(type)) {
            is Story -> router.routInstructions(result.item)
            StoryEmpty -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
    }

    override suspend fun goToInstructionsLink(deeplink: String): DeeplinkRoutState =
        linkInteractor.goToDeeplink(deeplink, false)

    /**
     * The stored token, reread on each access, is sent as the uuid in every repository call.
     */
    private val uuid: String
        get() = storageManager.getToken()

    private suspend fun loadArchivedOffers(token: String): List<WorkItem> {
        val result = repository.getArchivedOffers(token, 0, 5)
        return getTasks(result)
    }

    /**
     * Tasks and TasksCompleted both yield their items. Any other result gives an empty list, which
     * makes isDoubleCheck return true when the toggle is on.
     */
    private fun getTasks(result: TasksEntity): List<WorkItem> =
        when (result) {
            is Tasks -> result.items
            is TasksCompleted -> result.items
            else -> listOf()
        }

    private fun checkTaskIsDoubleState(item: WorkItem): Boolean =
        when (item.workStatus) {
            WorkStatus.FUNDS_AVAILABLE, WorkStatus.TIME_APPROVED, WorkStatus.WORKER_PAID_PARTIALLY -> true
            else -> false
        }

    companion object
}
