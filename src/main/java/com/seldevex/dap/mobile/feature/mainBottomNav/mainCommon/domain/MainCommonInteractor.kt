/*
 * Runs the main home tab. It builds the blocks of the home screen, turns taps into stored filter
 * changes followed by navigation, and wraps task, document, withdrawal and analytics calls for the
 * screen's view model. Most navigation flows write offer filters to StorageManager before calling
 * IMainCommonRouter, so the stored filters are already in place when the target screen opens.
 * Network work goes through IMainCommonRepository with the stored token from getUuid, and the
 * results are mapped to screen-level states. Feature toggles choose between alternative routes and
 * behaviours. Analytics parameter maps are rebuilt from cached user data on every call.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.AddressDialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.WithdrawType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.config.analytics.domain.entity.EventData
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpAnimationType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetClosedType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterOverbookingItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersUpdatedType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData.Companion.clear
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData.Companion.clearAllFilters
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData.Companion.clearDistance
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData.Companion.clearMalls
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData.Companion.clearMetaBrands
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData.Companion.clearMetaCategories
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesSealed
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.core.utils.UuidManager
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.filters.IFiltersInteractor
import com.seldevex.dap.mobile.feature.components.fns.IFNSInteractor
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrated
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationStatus
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor
import com.seldevex.dap.mobile.feature.components.mainSettings.IMainSettingsInteractor
import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersConfiguration
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Stories
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEmpty
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Story
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEmpty
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.MainFiltersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.MainState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.StoriesState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.StoryState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.WithdrawListState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.provider.MainCommonStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.data.MainCommonScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListError
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawState
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkSuccess
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureBonuses
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureFNSWithdrawalSheet
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureFirstChoiceTasks
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOfflineMode
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOverbookingRequest
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureStartFinishNoGeo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskPhotoFlow
import com.seldevex.dap.mobile.helpers.FiltersHelper
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.shared.domain.entity.ShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OfferRecommenderFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterType
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskState
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements IMainCommonInteractor and keeps no mutable state of its own. Everything it remembers
 * lives in StorageManager, the user session or the injected interactors. snilsId is the document
 * id that saveSnils sends with saveDocumentNumber.
 */
internal class MainCommonInteractor @Inject constructor(
    private val router: IMainCommonRouter,
    private val storiesInteractor: IStoriesInteractor,
    private val linkInterator: ILinkInteractor,
    private val storageManager: StorageManager,
    private val stringProvider: MainCommonStringProvider,
    private val settingsInteractor: IMainSettingsInteractor,
    private val locationRepository: ILocationRepository,
    private val categoriesInteractor: ICategoriesInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
    private val fnsInteractor: IFNSInteractor,
    private val helpInteractor: IHelpInteractor,
    private val mapToView: MapToView,
    private val repository: IMainCommonRepository,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val filtersInteractor: IFiltersInteractor,
    private val quickFiltersInteractor: IQuickFiltersConfiguration,
    @Named("snilsId") private val snilsId: Int
) : IMainCommonInteractor {

    /**
     * Every toggle check below is a fresh call to the feature toggle interactor and nothing is
     * cached here, so a toggle that changes at runtime applies from the next call. isAsyncFeature
     * chooses the wallet card routes in goToEmptyCard and goToBankCard.
     */
    override fun isAsyncFeature() =
        featureToggleInteractor.checkFeatureEnabled(FeatureAsyncFns)


    override fun isWidgetExist() = storageManager.getWidgetExist()

    private fun isFeatureOverbookingRequest() =
        featureToggleInteractor.checkFeatureEnabled(FeatureOverbookingRequest)

    private fun isFeaturePhotoFlow() =
        featureToggleInteractor.checkFeatureEnabled(FeatureTaskPhotoFlow)

    private fun isStartFinishNoGeo() =
        featureToggleInteractor.checkFeatureEnabled(FeatureStartFinishNoGeo)

    private fun isFeatureOfflineMode() =
        featureToggleInteractor.checkFeatureEnabled(FeatureOfflineMode)

    private fun isFeatureFNSWithdrawal() =
        featureToggleInteractor.checkFeatureEnabled(FeatureFNSWithdrawalSheet)

    private fun isBonusFeature() =
        featureToggleInteractor.checkFeatureEnabled(FeatureBonuses)

    private fun isFirstChoiceTasksFeature() =
        featureToggleInteractor.checkFeatureEnabled(FeatureFirstChoiceTasks)


    /**
     * Builds the home screen state. Stories are dropped whenever the session widget is a
     * WidgetTaskItem, so an active task widget and the story row never appear together. A result
     * that is not Stories also gives an empty story list.
     */
    override suspend fun loadData(): MainState {
        val widget = userSessionInteractor.getExecutorWidget()
        val stories = storiesInteractor.getStories()
        val items = if (widget is WidgetItem.WidgetTaskItem) emptyList() else {
            when (stories) {
                is Stories -> stories.items
                else -> emptyList()
            }
        }
        return loadMainData(widget, items)
    }

    /**
     * Loads the main filters for the current city and position, falls back to the cached copy when
     * the request fails, and maps each section to view items. If the request fails and the cache
     * is null, every filter-derived section is empty, quick filters included. Stories, widget and
     * address are still filled in that case.
     */
    private suspend fun loadMainData(widget: WidgetItem?, stories: List<StoryItem>): MainState {
        val distance = getDistance()
        // With no stored distance point, the request is sent with 0.0 for both latitude and
        // longitude.
        val latitude = distance?.latitude ?: 0.0
        val longitude = distance?.longitude ?: 0.0
        val mainFiltersData =
            when (val mainFilters = repository.getMainFilters(
                uuid = getUuid(),
                cityGroupId = filtersInteractor.getOffersCityId(),
                latitude = latitude,
                longitude = longitude
            )
            ) {
                is MainFiltersEntity.MainFiltersError -> storageManager.getMainFiltersCache()
                is MainFiltersEntity.MainFiltersSuccess -> {
                    // A successful response refreshes both the cache and the quick-filter
                    // configuration before it is used, so a later failed load falls back to this
                    // response.
                    storageManager.saveMainFiltersCache(mainFilters.item)
                    quickFiltersInteractor.updateQuickFilters(mainFilters.item.quickFilters)
                    mainFilters.item
                }
            }

        // Quick filters are backend items first, then local defaults from settings. A default
        // whose id already came from the backend is dropped, so no id appears twice.
        val quickFiltersItem = ArrayList<QuickFilterItem>()
        val metaCategoryFiltersItem: List<CategoryFilterItem>
        val metaBrandFiltersItem: List<BrandFilterItem>
        val mallFiltersItem: List<MallFilterItem>
        val actionsItem: List<ActionViewItem>
        val offersRecommenderItem: List<OfferRecommenderFilterItem>
        val offersNearbyItem: List<OfferRecommenderFilterItem>
        val bonusItem: List<BonusViewItem>
        if (mainFiltersData != null) {
            val backendQuickFiltersItems =
                mainFiltersData.quickFilters.map { mapToView.mapMainQuickFilterItem(it) }
            val defaultQuickFilters = settingsInteractor.getQuickFilters()
            val filteredDefaultQuickFilters =
                defaultQuickFilters.filter { quickItem -> backendQuickFiltersItems.none { it.id == quickItem.id } }
            // With the first-choice toggle on, the isNearby and isFavorite defaults are appended
            // when present, and the whole list is reordered by FiltersHelper.sortQuickFilters.
            // Example: backend [isForYou] plus defaults [isNearby, isFavorite] gives three items,
            // which are then sorted.
            if (isFirstChoiceTasksFeature()) {
                val providedQuickItems = ArrayList<QuickFilterItem>()
                providedQuickItems.addAll(backendQuickFiltersItems)
                filteredDefaultQuickFilters.firstOrNull { it.id == IS_NEARBY }
                    ?.let { providedQuickItems.add(it) }
                filteredDefaultQuickFilters.firstOrNull { it.id == IS_FAVORITE }
                    ?.let { providedQuickItems.add(it) }
                quickFiltersItem.addAll(FiltersHelper.sortQuickFilters(providedQuickItems))
            } else {
                // With the toggle off, the backend order is kept and no sort runs. isNearby is
                // appended only when the backend list has no isForYou item, while isFavorite is
                // appended in either case. Example: backend [isForYou] plus both defaults gives
                // [isForYou, isFavorite].
                quickFiltersItem.addAll(backendQuickFiltersItems)
                if (quickFiltersItem.firstOrNull { it.id == IS_FOR_YOU } == null) {
                    filteredDefaultQuickFilters.firstOrNull { it.id == IS_NEARBY }
                        ?.let { quickFiltersItem.add(it) }
                }
                filteredDefaultQuickFilters.firstOrNull { it.id == IS_FAVORITE }
                    ?.let { quickFiltersItem.add(it) }
            }
            // Categories, brands and malls keep only entries flagged showInShortList. Actions,
            // recommended offers, nearby offers and bonuses are mapped in full.
            metaCategoryFiltersItem = mainFiltersData.metaCategoryFilters
                .filter { it.showInShortList }.map { mapToView.mapMetaCategory(it) }
            metaBrandFiltersItem = mainFiltersData.metaBrandFilters
                .filter { it.showInShortList }.map { mapToView.mapMetaBrand(it) }
            actionsItem = mainFiltersData.actions.map { mapToView.mapAction(it) }
            mallFiltersItem = mainFiltersData.mallFilters
                .filter { it.showInShortList }.map { mapToView.mapMalls(it) }
            offersRecommenderItem =
                mainFiltersData.offersRecommender.map { mapToView.mapOffersRecommender(it) }
            offersNearbyItem =
                mainFiltersData.offersNearby.map { mapToView.mapOffersRecommender(it) }
            // Bonuses are mapped with BonusStatus.Main. They reach the returned state only when
            // the bonuses toggle is on.
            bonusItem = mainFiltersData.bonuses.map { mapToView.mapBonus(it, BonusStatus.Main) }
        } else {
            metaCategoryFiltersItem = emptyList()
            metaBrandFiltersItem = emptyList()
            actionsItem = emptyList()
            mallFiltersItem = emptyList()
            offersRecommenderItem = emptyList()
            offersNearbyItem = emptyList()
            bonusItem = emptyList()
        }
        // The saved filters are copied into the Filtered slot.
        // The same saved filters supply the distance label below, which is empty when distanceFrom
        // is null.
        val filters = storageManager.getOfferFilters(FiltersType.Saved)
        storageManager.saveOfferFilters(
            filters.copy(),
            FiltersType.Filtered
        )
        // Show events are sent only for the recommended, malls and bonus blocks that have content.
        // Each carries the user id and registration state from getUserParams.
        if (offersRecommenderItem.isNotEmpty()) {
            analytics.uiEvent(
                RemoteScreenType.MAIN_COMMON_FOR_YOU,
                EventType.Show,
                getUserParams()
            )
        }
        if (mallFiltersItem.isNotEmpty()) {
            analytics.uiEvent(RemoteScreenType.MAIN_COMMON_MALLS, EventType.Show, getUserParams())
        }
        if (bonusItem.isNotEmpty()) {
            analytics.uiEvent(
                RemoteScreenType.PERSONAL_BONUS_MAIN,
                EventType.Show,
                getUserParams()
            )
        }
        // The address label and the categoriesAnimation flag are both read fresh on every load,
        // from the saved filters and the help interactor respectively.
        return MainState.Blocks(
            stories = stories,
            quickFilters = quickFiltersItem,
            categories = metaCategoryFiltersItem,
            widget = widget,
            address = filters.distanceFrom?.name.orEmpty(),
            offersRecommender = offersRecommenderItem,
            brands = metaBrandFiltersItem,
            malls = mallFiltersItem,
            offersNearby = offersNearbyItem,
            actions = actionsItem,
            bonuses = if (isBonusFeature()) bonusItem else emptyList(),
            categoriesAnimation = needCategoryAnimation()
        )
    }

    /**
     * Passes the stored default filters through the offer filters interactor with the CommonMain
     * update type and returns the resulting distance point. A null result makes loadMainData send
     * zero coordinates.
     */
    private suspend fun getDistance(): FilterDistanceItem? {
        val filters = storageManager.getOfferFilters()
        return filtersInteractor.getOfferFilters(
            filters,
            FiltersUpdatedType.CommonMain
        ).distanceFrom
    }

    override suspend fun loadExecutor() {
        userSessionInteractor.loadExecutorProfile()
    }

    /**
     * Closes the widget in the session first. For a task widget that ended as Canceled or
     * CanceledCompensation, it then clears the stored cancelled-by-executor marker.
     * goToRecommendedMarketplace and getRecommenderParams read that marker to choose their
     * recommender type and analytics screen.
     */
    override suspend fun closeWidget(widget: WidgetItem) {
        userSessionInteractor.closeWidget(widget)
        if (widget is WidgetItem.WidgetTaskItem) {
            if (widget.state == WidgetTaskState.Canceled || widget.state == WidgetTaskState.CanceledCompensation)
                storageManager.clearTaskCancelledByExecutor()
        }
    }

    /**
     * Asks the FNS interactor only when the session says a recheck is needed; otherwise it reports
     * FNSIntegrated without any request. The flag is cleared before the request, so if that
     * request fails, later calls still return FNSIntegrated until something sets the flag again.
     */
    override suspend fun getFNSIntegrationStatus(): FNSIntegrationStatus {
        val userSession = userSessionInteractor.getUserSession()
        return if (userSession.fnsRecheckRequired) {
            userSessionInteractor.setFnsNeedRecheck(false)
            fnsInteractor.getFNSIntegrationStatus()
        } else FNSIntegrated
    }

    override suspend fun setupPartnership(): SetupPartnershipEntity =
        fnsInteractor.setupPartnership()

    override fun goToNotSelfEmployment() {
        router.routNotSelfEmployment()
    }

    override fun goToTutorial(item: TutorialsData, hostController: NavHostController) {
        router.routTutorial(mapToView.mapItem(item), hostController)
    }

    override fun goToStories(stories: StoryItem) {
        router.routStories(stories)
    }

    /**
     * Looks up the instruction story of the given type and opens it. When none exists, only a
     * debug log is written and no screen opens.
     */
    override suspend fun goToInstructions(type: StoryType) {
        when (val result = storiesInteractor.getInstructions(type)) {
            is Story -> router.routStories(result.item)
            StoryEmpty -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
        }
    }

    override fun goToTasks(hostController: NavHostController) {
        router.routCatalog(hostController)
    }

    /**
     * Categories, brands and malls all store the result of clearAllFilters for the Filters view
     * before routing to the filter screen, so that screen opens on the cleared state.
     */
    override fun goToCategories() {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        storageManager.saveOfferFiltersByViewType(
            filters.clearAllFilters(),
            FiltersViewType.Filters
        )
        router.routFilters(FilterState.Categories)
    }

    override fun goToBrands() {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        storageManager.saveOfferFiltersByViewType(
            filters.clearAllFilters(),
            FiltersViewType.Filters
        )
        router.routFilters(FilterState.Brands)
    }

    /**
     * Unlike the other filter entries, only maxDistance is reset here. apply mutates the loaded
     * object and that same object is saved back, so every other stored selection is kept.
     */
    override fun goToAddress() {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        storageManager.saveOfferFiltersByViewType(
            filters.apply { maxDistance = null },
            FiltersViewType.Filters
        )
        router.routFilters(FilterState.Address)
    }

    override fun goToMalls() {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        storageManager.saveOfferFiltersByViewType(
            filters.clearAllFilters(),
            FiltersViewType.Filters
        )
        router.routFilters(FilterState.Malls)
    }

    override fun goToActions(hostController: NavHostController) {
        router.routActions(hostController)
    }

    override fun goToAction(hostController: NavHostController, id: String) {
        router.routAction(hostController, id)
    }

    override fun goToBonuses(hostController: NavHostController) {
        router.routBonuses(hostController)
    }

    override fun goToBonus(hostController: NavHostController, item: BonusViewItem) {
        router.routBonus(hostController, item)
    }

    override fun goToBonusInfo(hostController: NavHostController, item: BonusViewItem) {
        router.routBonusInfo(hostController, mapToView.mapItem(item))
    }

    override fun goToOffer(id: Int, result: ActivityResultLauncher<Intent>) {
        router.routOffer(id, result)
    }

    override fun goToContacts() {
        router.routContacts()
    }

    override fun goToSupport(hostController: NavHostController) {
        router.routSupport(hostController)
    }

    override fun goToCall(phone: String) {
        router.routCall(phone)
    }

    /**
     * Opens the task list narrowed to the tapped category. The stored Filters-view filters are
     * replaced by what clearMetaCategories returns for a one-item list built from this category,
     * with its Int id widened to Long. saveDefaultOfferFilters runs after that save and before
     * routing; the brand and mall variants below follow the same order.
     */
    override fun goToTasks(category: CategoryFilterItem) {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        storageManager.saveOfferFiltersByViewType(
            filters.clearMetaCategories(listOf(
                    MetaCategoryData(
                        category.id.toLong(),
                        category.name,
                        category.image
                    )
                )
            ), FiltersViewType.Filters
        )
        storageManager.saveDefaultOfferFilters(FiltersViewType.Filters)
        router.routTasks(FiltersViewType.Filters)
    }

    override fun goToTasks(brand: BrandFilterItem) {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        storageManager.saveOfferFiltersByViewType(
            filters.clearMetaBrands(listOf(
                    MetaBrandData(
                        brand.id,
                        brand.name
                    )
                )
            ), FiltersViewType.Filters
        )
        storageManager.saveDefaultOfferFilters(FiltersViewType.Filters)
        router.routTasks(FiltersViewType.Filters)
    }

    override fun goToTasks(mall: MallFilterItem) {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        storageManager.saveOfferFiltersByViewType(
            filters.clearMalls(listOf(
                    MallData(
                        mall.id,
                        mall.name
                    )
                )
            ), FiltersViewType.Filters
        )
        storageManager.saveDefaultOfferFilters(FiltersViewType.Filters)
        router.routTasks(FiltersViewType.Filters)
    }

    /**
     * Opens the task list in nearby mode. Filters are stored with clearDistance(10000), the
     * opened-from-nearby flag is set, and routTasks receives true. goFromQuickFilter repeats this
     * sequence for an IsNearby quick filter, setting maxDistance to 10000.
     */
    override fun goToTasksDistance() {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        storageManager.saveOfferFiltersByViewType(
            filters.clearDistance(10000
            ), FiltersViewType.Filters
        )
        storageManager.saveDefaultOfferFilters(FiltersViewType.Filters)
        storageManager.setOpenedFromNearbyDistanceFilter(true)
        router.routTasks(FiltersViewType.Filters, true)
    }

    /**
     * Resets filters against the current category list, keeps only this quick filter id and
     * removes any distance limit. It then opens the ordinary task list without the nearby flag.
     */
    override fun goToTaskNearby(filter: QuickFilterItem) {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        storageManager.saveOfferFiltersByViewType(
            filters.clear(categoriesInteractor.getCategories()
            ).apply {
                quickFilters = listOf(filter.id)
                maxDistance = null
            }, FiltersViewType.Filters
        )
        storageManager.saveDefaultOfferFilters(FiltersViewType.Filters)
        router.routTasks(FiltersViewType.Filters)
    }

    /**
     * With offline mode off, no request is made and the connection is reported as fine. With it
     * on, the repository result is returned.
     */
    override suspend fun checkConnection(): CheckConnectionEntity {
        return if (isFeatureOfflineMode()) {
            repository.checkConnection(getUuid())
        } else CheckConnectionEntitySuccess
    }

    /**
     * Builds the blocking tutorial content from the string provider and opens it the same way as
     * any other tutorial.
     */
    override fun goToBlockingTutorial(hostController: NavHostController) {
        val tutorialData = stringProvider.tutorialBlockingItem()
        val mappedItem = mapToView.mapItem(tutorialData)
        router.routTutorial(mappedItem, hostController)
    }

    override fun goToAppSettings() = router.routAppSettings()

    override fun goToReferral(hostController: NavHostController) = router.routReferral(hostController)


    override fun goToAddPassport(result: ActivityResultLauncher<Intent>) {
        router.routAddPassport(result)
    }

    override fun goToDocuments(hostController: NavHostController) {
        router.routDocuments(hostController)
    }

    override fun goToMedBook(hostController: NavHostController, id: Int) {
        router.routDocument(hostController, id)
    }

    override fun goToSnils(hostController: NavHostController, id: Int) {
        router.routDocument(hostController, id)
    }

    /**
     * All document routes share routDocument, which takes an Int id. This Long id is narrowed with
     * toInt, which keeps only the low 32 bits, so an id above Int.MAX_VALUE arrives as a different
     * number.
     */
    override fun goToTimeBook(hostController: NavHostController, id: Long) {
        router.routDocument(hostController, id.toInt())
    }

    override fun goToParental(hostController: NavHostController, id: Int) {
        router.routDocument(hostController, id)
    }

    /**
     * Opens the wallet empty-card screen when the async toggle is on, otherwise the bank
     * empty-card screen.
     */
    override fun goToEmptyCard(hostController: NavHostController) {
        when (isAsyncFeature()) {
            true -> router.routWalletEmptyCard(hostController)
            false -> router.routEmptyCard(hostController)
        }
    }

    override fun goToFNSAccessError() {
        router.routFNSError()
    }

    /**
     * The balance is stored before routing, so storage already holds the new value when the
     * success screen opens.
     */
    override fun goToTransferSuccess(hostController: NavHostController, balance: Float) {
        storageManager.saveUserBalance(balance)
        router.runTransferSuccess(hostController)
    }

    override fun goToSelfEmployment() {
        router.routSelfEmployment()
    }

    override fun goToNotPartnership() {
        router.routNotPartnership()
    }

    override fun goToTask(id: Int) {
        router.routTask(id)
    }

    override fun goToTasksSheet(id: Int, hostController: NavHostController) {
        router.routTaskSheet(id, hostController)
    }

    override fun goToLocationSettings() {
        router.routLocationSettings()
    }

    override fun goToStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        router.routStartPhoto(work, result)
    }

    /**
     * The support message is built from the task id and the cached user id. The task id is also
     * passed to the router separately.
     */
    override fun goTaskSupport(id: Int, hostController: NavHostController) {
        val userId = storageManager.getUserData().id
        val message = stringProvider.contentTaskMessage(id, userId)
        router.routTaskSupport(message, hostController, id)
    }

    override fun goToMap(intent: Intent) {
        router.routToMap(intent)
    }

    override fun goToMap(id: Int, latitude: Double, longitude: Double, place: String) {
        router.routToMap(id, latitude, longitude, place)
    }

    override fun goToSupport(
        hostController: NavHostController,
        message: String,
        type: SupportInitMessageType,
        activityId: Int
    ) {
        router.routSupport(hostController, message, type, activityId)
    }

    /**
     * Opens a recommended marketplace after a cancelled task. The stored cancelled-by-executor
     * marker for this vacancy picks both the filter set and the RecommenderType. If set, it uses
     * TaskCancelExe with the isForYou quick filter. If not, it uses TaskCancel with a 1000
     * distance limit and an overbooking entry for the vacancy. An empty string is passed as the
     * router's second argument.
     */
    override suspend fun goToRecommendedMarketplace(vacancyId: Int) {
        val coordinates = locationRepository.getLastLocation()
        val taskCancelledByExecutor = storageManager.checkTaskCancelledByExecutor(vacancyId)
        val filters = if (taskCancelledByExecutor)
            getExecutorCancelledTaskFilters(coordinates)
        else getClientCancelledTaskFilters(coordinates, vacancyId)
        val type =
            if (taskCancelledByExecutor) RecommenderType.TaskCancelExe else RecommenderType.TaskCancel
        router.routFilteredMarketplace(filters, "", vacancyId, type)
    }

    /**
     * Uses the last known location as the distance point. When getLastLocation returns anything
     * other than Coordinates, distanceFrom is null while maxDistance stays 1000.
     */
    private fun getClientCancelledTaskFilters(
        coordinates: CoordinatesSealed,
        vacancyId: Int
    ): OffersFilteredFilterData {
        val distance = (coordinates as? Coordinates)?.let {
            FilterDistanceItem(
                latitude = it.latitude,
                longitude = it.longitude
            )
        }
        return OffersFilteredFilterData(
            distanceFrom = distance,
            maxDistance = 1000,
            overbooking = FilterOverbookingItem(vacancyId),
        )
    }

    /**
     * Builds filters for a task the executor cancelled: the isForYou quick filter and, when a
     * location is known, a distance point. No maxDistance is set here.
     */
    private fun getExecutorCancelledTaskFilters(coordinates: CoordinatesSealed): OffersFilteredFilterData {
        val quickFiltersIds: List<String> = listOf(IS_FOR_YOU)
        val distance = (coordinates as? Coordinates)?.let {
            FilterDistanceItem(
                latitude = it.latitude,
                longitude = it.longitude
            )
        }
        return OffersFilteredFilterData(
            distanceFrom = distance,
            quickFilters = quickFiltersIds,
        )
    }

    override fun goToPaymentsHistory(
        availableSum: Float,
        hostController: NavHostController
    ) {
        router.routPaymentsHistory(availableSum, hostController)
    }

    /**
     * Maps the card once, then sends it to the wallet route when the async toggle is on, otherwise
     * to the bank card route. The two routes take their arguments in opposite order.
     */
    override fun goToBankCard(card: CardViewItem, hostController: NavHostController) {
        val mappedCard = mapToView.mapItem(card)
        when (isAsyncFeature()) {
            true -> router.routWalletCard(hostController, mappedCard)
            false -> router.routBankCard(mappedCard, hostController)
        }
    }

    /**
     * Applies a tapped quick filter. Filters are reset against the category list and only this
     * filter id is kept. maxDistance becomes 10000 for IsNearby and null for every other type. The
     * updated filters are saved before the branch, so every route below reads them.
     */
    override suspend fun goFromQuickFilter(filter: QuickFilterItem, hostController: NavHostController) {
        val filters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)
        val isNearby = filter.type == QuickFilterType.IsNearby
        val updatedFilters = filters.clear(categoriesInteractor.getCategories())
            .apply {
                quickFilters = listOf(filter.id)
                if (isNearby) {
                    maxDistance = 10000
                } else {
                    maxDistance = null
                }
            }
        storageManager.saveOfferFiltersByViewType(updatedFilters, FiltersViewType.Filters)
        when (filter.type) {
            // Favorites call saveDefaultOfferFilters with no view type, unlike the other branches,
            // and open the favourites screen instead of the task list.
            QuickFilterType.IsFavorite -> {
                storageManager.saveDefaultOfferFilters()
                router.routFavoriteTasks(hostController)
            }
            QuickFilterType.IsNearby -> {
                storageManager.saveDefaultOfferFilters(FiltersViewType.Filters)
                storageManager.setOpenedFromNearbyDistanceFilter(true)
                router.routTasks(FiltersViewType.Filters, true)
            }
            else -> {
                storageManager.saveDefaultOfferFilters(FiltersViewType.Filters)
                router.routTasks(FiltersViewType.Filters)
            }
        }
    }

    /**
     * Always returns StoriesState.Stories, with StoriesEmpty turned into an empty list, so callers
     * handle a single case.
     */
    override suspend fun getStories(): StoriesState {
        val stories =
            when (val stories = storiesInteractor.getStories()) {
                is Stories -> StoriesState.Stories(stories.items)
                StoriesEmpty -> StoriesState.Stories(emptyList())
            }
        return stories
    }

    /**
     * Builds the screen texts around the support phone taken from settings.
     */
    override fun getScreenItem(): MainCommonScreenViewModelItem {
        val supportPhone = settingsInteractor.getSupportPhone()
        return stringProvider.screenItem(supportPhone)
    }

    /**
     * Finds the story after currentStory in a freshly loaded list, matched with equals through
     * indexOf. Example: with three stories and currentStory at index 1, the result is the story at
     * index 2. At index 2 the next index is 3, which is out of range, so the result is StoryEmpty.
     * A story not in the list gives indexOf -1 and index 0, which fails index > 0 and also returns
     * StoryEmpty.
     */
    override suspend fun getNextStory(currentStory: StoryItem): StoryState {
        val stories = when (val state = getStories()) {
            is StoriesState.Stories -> state.data
        }
        if (stories.isEmpty()) return StoryState.StoryEmpty
        val index = stories.indexOf(currentStory) + 1
        return if (index > 0 && index < stories.size) StoryState.Story(stories[index])
        else StoryState.StoryEmpty
    }

    /**
     * Mirrors getNextStory in the other direction. Example: currentStory at index 2 of three gives
     * the story at index 1. At index 0 the index becomes -1, so StoryEmpty is returned. A story
     * not in the list gives index -2 and also returns StoryEmpty.
     */
    override suspend fun getPreviousStory(currentStory: StoryItem): StoryState {
        val stories = when (val state = getStories()) {
            is StoriesState.Stories -> state.data
        }
        if (stories.isEmpty()) return StoryState.StoryEmpty
        val index = stories.indexOf(currentStory) - 1
        return if (index >= 0 && index < stories.size - 1) StoryState.Story(stories[index])
        else StoryState.StoryEmpty
    }

    override fun updateStory(story: Int) {
        storiesInteractor.updateStory(story)
    }

    /**
     * Opens a story link through the deeplink interactor, always marked as not coming from a push.
     */
    override suspend fun goToStoriesLink(
        deeplink: String,
        offerState: OfferItemState
    ): DeeplinkRoutState {
        return linkInterator.goToDeeplink(
            deeplink = deeplink,
            fromPush = false,
            offerState = offerState
        )
    }

    /**
     * The analytics parameter builders below read the cached user data on every call, so values
     * follow the latest stored profile. Keys are ParameterType tags and every value is a string.
     */
    override fun getUserParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        return mapOf(
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.RegState.tag to userData.executorStatus.tag
        )
    }

    override fun getExecutorParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        return mapOf(ParameterType.ExecutorId.tag to userData.id.toString())
    }

    override fun getExecutorParams(accept: Boolean): Map<String, String> {
        // Dialog answers are encoded as DialogResult.Yes for true and DialogResult.No for false.
        val result = if (accept) DialogResult.Yes else DialogResult.No
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.DialogResult.tag to result.tag
        )
    }

    override fun getExecutorParams(type: WithdrawType): Map<String, String> {
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.Result.tag to type.tag
        )
    }

    override fun getExecutorParams(vacancyId: Int): Map<String, String> {
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.VacancyId.tag to vacancyId.toString()
        )
    }

    override fun getExecutorTaskParams(accept: Boolean, vacancyId: Int): Map<String, String> {
        val result = if (accept) DialogResult.Yes else DialogResult.No
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.DialogResult.tag to result.tag
        )
    }

    /**
     * Starts from getUserParams and adds the category group id, giving three entries in total.
     */
    override fun getCategoryParams(categoryId: Int): Map<String, String> {
        return getUserParams().toMutableMap().apply {
            put(
                ParameterType.CategoryGroupId.tag,
                categoryId.toString()
            )
        }
    }

    override fun getStoryParams(story: StoryItem): Map<String, String> {
        return mapOf(
            ParameterType.StoryGroupName.tag to story.name,
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString()
        )
    }

    override fun getStoryPageParams(storyName: String, pageId: Int): Map<String, String> {
        return mapOf(
            ParameterType.StoryGroupName.tag to storyName,
            ParameterType.StoryGroupPageId.tag to pageId.toString(),
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString()
        )
    }

    /**
     * Returns a complete TaskTap event. The screen is the executor-cancel variant when the stored
     * marker says the executor cancelled this vacancy, otherwise the general cancel variant.
     */
    override fun getRecommenderParams(vacancyId: Int, activityId: Int): EventData {
        val data = mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.ActivityId.tag to activityId.toString()
        )
        val types = EventType.TaskTap
        val screens = if (storageManager.checkTaskCancelledByExecutor(vacancyId))
            RemoteScreenType.BOTTOM_SHEET_RECOMMEND_TASK_CANCEL_EXECUTOR else
            RemoteScreenType.BOTTOM_SHEET_RECOMMEND_TASK_CANCEL
        return EventData(screens, types, data)
    }

    /**
     * Chooses the map result by checking type for known application package prefixes in order. The
     * first match wins, and anything unmatched is reported as Other.
     */
    override fun getMapParams(id: Int, type: String): Map<String, String> {
        val data = storageManager.getUserData()
        val result = when {
            type.contains("ru.dublgis.dgismobile") -> AddressDialogResult.Gis
            type.contains("ru.yandex.yandexmaps") -> AddressDialogResult.Yandex
            type.contains("com.google.android.apps") -> AddressDialogResult.Google
            else -> AddressDialogResult.Other
        }
        return mapOf(
            ParameterType.ExecutorId.tag to data.id.toString(),
            ParameterType.VacancyId.tag to id.toString(),
            ParameterType.MapResult.tag to result.tag
        )
    }

    /**
     * The Default and Cancel variants send the same two ids with a fixed map result.
     */
    override fun getMapDefaultParams(id: Int): Map<String, String> {
        val data = storageManager.getUserData()
        return mapOf(
            ParameterType.ExecutorId.tag to data.id.toString(),
            ParameterType.VacancyId.tag to id.toString(),
            ParameterType.MapResult.tag to AddressDialogResult.Default.tag
        )
    }

    override fun getMapCancelParams(id: Int): Map<String, String> {
        val data = storageManager.getUserData()
        return mapOf(
            ParameterType.ExecutorId.tag to data.id.toString(),
            ParameterType.VacancyId.tag to id.toString(),
            ParameterType.MapResult.tag to AddressDialogResult.Cancel.tag
        )
    }

    /**
     * Runs the same merge for the Saved filter set and then for the Cleared set.
     */
    override fun clearQuickFilters() {
        clearQuickFilters(FiltersType.Saved)
        clearQuickFilters(FiltersType.Cleared)
    }

    /**
     * Copies selections from the Filtered set into the given set. Categories are copied only when
     * none has id 0, and brands only when none has id 0L. Null or empty lists leave the target
     * field unchanged. Quick filters are read from the target set itself, so they stay as stored.
     * If any mall has id 0L, the set is saved at once without malls, keeping the categories and
     * brands already copied.
     */
    private fun clearQuickFilters(type: FiltersType) {
        val filteredFilters = storageManager.getOfferFilters(FiltersType.Filtered)
        val categories = filteredFilters.categories
        val metaBrands = filteredFilters.metaBrands
        val mallFilters = filteredFilters.mallFilters
        val filters = storageManager.getOfferFilters(type)
        val quickFilters = filters.quickFilters
        if (quickFilters.isNullOrEmpty().not() && quickFilters?.all { it.isNotEmpty() } == true)
            filters.quickFilters = quickFilters
        if (categories.isNullOrEmpty().not() && categories?.all { it.category.id != 0 } == true)
            filters.categories = categories
        if (metaBrands.isNullOrEmpty().not() && metaBrands?.all { it.id != 0L } == true)
            filters.metaBrands = metaBrands
        if (mallFilters.isNullOrEmpty().not()) {
            val isDefaultMall = mallFilters?.any { it.id == 0L }
            when (isDefaultMall) {
                true -> {
                    storageManager.saveOfferFilters(filters, type)
                    return
                }
                else -> filters.mallFilters = mallFilters
            }
        }
        storageManager.saveOfferFilters(filters, type)
    }

    /**
     * Validates a formatted SNILS number. Input shorter than 18 characters fails immediately, as
     * does a value whose digits are all zeros. The regex strips plus, minus, space, and an
     * underscore followed by word characters. Everything from index 9 of the stripped text is
     * taken as the control number, and a non-numeric tail makes toInt throw NumberFormatException.
     */
    override suspend fun checkSnils(number: String): SnilsState {
        if (number.isEmpty() || number.length < 18) return SnilsState.SnilsError
        val validCheckNumber = number.replace(Regex("\\D+"), "")
        val isZerosNumber = validCheckNumber.matches(Regex("^[0]+\$"))
        if (isZerosNumber) return SnilsState.SnilsError
        val controlNumber = Regex("[\\+]|[\\-]|[\\ ]|[\\_]\\w+").replace(number, "").substring(9)
        val checkZeroNumber = controlNumber.toInt()
        // Checksum: first nine digits weighted 9..1, compared with the control number
        var total = 0
        val digits = Regex("[\\+]|[\\-]|[\\ ]|[\\_]\\w+").replace(number, "")
        total = total + digits.substring(0, 1).toInt() * 9
        total = total + digits.substring(1, 2).toInt() * 8
        total = total + digits.substring(2, 3).toInt() * 7
        total = total + digits.substring(3, 4).toInt() * 6
        total = total + digits.substring(4, 5).toInt() * 5
        total = total + digits.substring(5, 6).toInt() * 4
        total = total + digits.substring(6, 7).toInt() * 3
        total = total + digits.substring(7, 8).toInt() * 2
        total = total + digits.substring(8, 9).toInt()
        // Example: the first nine digits 1,1,2,2,3,3,4,4,5 give 9+8+14+12+15+12+12+8+5 = 95. That
        // is below 100, so a control of 95 passes and any other value fails. A total of exactly
        // 100 or 101 passes only with control 0.
        if ((total < 100) && (total == checkZeroNumber))
            return SnilsState.SnilsSuccess(number)
        else if ((total == 100 || total == 101) && (checkZeroNumber == 0))
            return SnilsState.SnilsSuccess(number)
        else if (total > 101) {
            // Totals above 101 are reduced modulo 101. For example, a total of 110 leaves 9, so
            // control 9 passes. A remainder of 100 passes only with control 0.
            total %= 101
            if ((total == checkZeroNumber) || (total == 100 && checkZeroNumber == 0))
                return SnilsState.SnilsSuccess(number)
        }
        return SnilsState.SnilsError
    }

    /**
     * Sends the digits-only number under snilsId. On success it clears the closed-widget mark for
     * Snils, closes the passed widget only when it is the SNILS document widget, then reloads the
     * profile. On error it returns the repository message.
     */
    override suspend fun saveSnils(number: String, widget: WidgetItem?): SnilsAddState {
        val result = Regex("[\\+]|[\\-]|[\\ ]|[\\_]\\w+").replace(number, "")
        return when (val entity = repository.saveDocumentNumber(getUuid(), snilsId, result)) {
            is SnilsAddEntity.SnilsError -> SnilsAddState.SnilsAddError(entity.message)
            SnilsAddEntity.SnilsSuccess -> {
                storageManager.clearDocumentsClosedWidget(WidgetClosedType.Snils)
                if (widget is WidgetItem.WidgetDocumentSnilsItem)
                    closeWidget(widget)
                userSessionInteractor.loadExecutorProfile()
                SnilsAddState.SnilsAddSuccess
            }
        }
    }

    /**
     * Builds the withdrawal form data. A failed card request returns WithdrawListError before
     * transactions are requested. A failed transaction request gives an empty id list rather than
     * an error. Only the first card is used, and having no card at all is also an error.
     */
    override suspend fun loadUserTransactions(): WithdrawListState {
        val userId = storageManager.getUserData().id
        val card = when (val cards = repository.getCards(userId)) {
            is CardsSuccess -> cards.items.firstOrNull()
            else -> return WithdrawListState.WithdrawListError
        }
        val transactionIds =
            when (val transactions = repository.getTransactions(getUuid())) {
                is TransactionListError -> emptyList()
                is TransactionListSuccess -> transactions.items.map { it.id }
            }
        return if (card == null) WithdrawListState.WithdrawListError else
            WithdrawListState.WithdrawListSuccess(transactions = transactionIds, card = mapToView.mapCard(card))
    }

    /**
     * Each call puts a fresh random uuid inside WithdrawData, separate from the stored token
     * passed as the first repository argument. Any result other than WithdrawError counts as
     * success: the profile is reloaded, then sum is stored as the user balance.
     */
    override suspend fun withdraw(
        transactions: List<Int>,
        cardId: String,
        sum: Float
    ): WithdrawState {
        val data = WithdrawData(
            fromEntityId = storageManager.getUserData().id,
            uuid = UuidManager.generateRandomUuid(),
            executorCardId = cardId,
            ids = transactions
        )
        return when (repository.transferAsync(getUuid(), data)) {
            is WithdrawError -> WithdrawAsyncError(stringProvider.errorServer())
            else -> {
                userSessionInteractor.loadExecutorProfile()
                storageManager.saveUserBalance(sum)
                WithdrawAsyncSuccess
            }
        }
    }

    /**
     * Decides whether a task may start. With the no-geo toggle on and notNeedGeo true, it returns
     * TaskStart without touching location. Otherwise a disabled location provider is checked
     * before missing permission, and both return the same no-geo sheet. Location updates start
     * only after both checks pass.
     */
    override suspend fun checkTask(notNeedGeo: Boolean): TaskStartState {
        if (isStartFinishNoGeo() && notNeedGeo) {
            analytics.updateProfile()
            return TaskStartState.TaskStart
        }
        if (!locationRepository.checkLocationProviderEnabled())
            return TaskStartState.TaskStartNoLocation(stringProvider.getNoGeoSheetItem())
        if (!locationRepository.checkLocationPermissionGranted())
            return TaskStartState.TaskStartNoLocation(stringProvider.getNoGeoSheetItem())
        analytics.updateProfile()
        locationRepository.startLocationUpdates()
        return TaskStartState.TaskStart
    }

    /**
     * Chooses the step shown before a task starts. Under the photo-flow toggle, a non-empty
     * photoName asks for a document check, hasPhotoName with an empty name asks for a selfie, and
     * no photo name starts directly. Without the toggle, the same three cases map to the named,
     * unnamed and start states.
     */
    override suspend fun checkTaskStart(widget: WidgetItem.WidgetTaskItem): TaskPhotoState {
        val job = mapToView.mapJob(widget)
        return if (isFeaturePhotoFlow()) {
            if (widget.hasPhotoName && widget.photoName.isNotEmpty())
                TaskPhotoState.TaskPhotoDoc(stringProvider.getTaskDocCheckSheetItem(job))
            else if (widget.hasPhotoName)
                TaskPhotoState.TaskPhotoSelfie(stringProvider.getTaskSelfieCheckSheetItem(job))
            else
                TaskPhotoState.TaskPhotoStart
        } else {
            if (widget.hasPhotoName && widget.photoName.isNotEmpty())
                TaskPhotoState.TaskPhotoNamed(job, widget.photoName)
            else if (widget.hasPhotoName)
                TaskPhotoState.TaskPhotoWithoutName(job)
            else TaskPhotoState.TaskPhotoStart
        }
    }

    /**
     * Starts work on the given id and maps failures through checkStartWorkErrorState. Success
     * carries the started-work text.
     */
    override suspend fun startWork(id: Int): TaskStartWorkState {
        return when (val result = repository.startWork(getUuid(), id)) {
            is StartWorkError -> checkStartWorkErrorState(result)
            StartWorkSuccess -> TaskStartWorkState.WorkStartSuccess(stringProvider.startedWork())
        }
    }

    /**
     * Returns the repository result unchanged. Only AcceptWorkSuccess triggers a profile reload
     * before returning.
     */
    override suspend fun acceptWork(activityId: Int): AcceptWorkEntity {
        val result = repository.acceptWork(getUuid(), activityId)
        if (result is AcceptWorkSuccess)
            userSessionInteractor.loadExecutorProfile()
        return result
    }

    /**
     * Delegates to storageManager.cancelWidget. Unlike closeWidget, it does not touch the user
     * session.
     */
    override fun updateWidget(widgetType: WidgetType) {
        storageManager.cancelWidget(widgetType)
    }

    override fun updateCategoryAnimation() {
        helpInteractor.updateAnimationState(HelpAnimationType.CATEGORY)
    }

    /**
     * Checked on every loadMainData call; updateCategoryAnimation records state for the same
     * CATEGORY type.
     */
    override fun needCategoryAnimation(): Boolean {
        return helpInteractor.checkNeedShowAnimation(HelpAnimationType.CATEGORY)
    }

    /**
     * sendOverbooking finishes before the support screen opens. When the overbooking toggle is
     * off, nothing is sent and only the routing happens.
     */
    override suspend fun goToOverbookingSupport(hostController: NavHostController, activityId: Int, vacancyId: Int) {
        val userId = storageManager.getUserData().id
        val message = stringProvider.contentOverbookingTaskMessage(activityId, userId)
        sendOverbooking(userId, vacancyId)
        router.routSupport(hostController, message, activityId)
    }

    override fun goToQRCodeScan(workType: WorkType, vacancyId: Int, result: ActivityResultLauncher<Intent>) {
        router.routQRCodeScan(workType, vacancyId, result)
    }


    /**
     * Returns the cached profile's delay sheet only when the FNS withdrawal toggle is on and a
     * cached profile exists; otherwise returns null.
     */
    override fun getDelaySheet(): ShowWithdrawalDelaySheet? {
        val profile = storageManager.getExecutorProfileCache()
        return if (isFeatureFNSWithdrawal() && profile != null) profile.showWithdrawalDelaySheet else null
    }

    /**
     * Sends the scanned code and maps the three outcomes. Main errors and successes become a sheet
     * built from the server's title and message. A server error becomes a snackbar with fixed
     * text.
     */
    override suspend fun sendQRCode(
        code: String,
        vacancyId: Long,
        workType: WorkType
    ): QRCodeScanState {
        val item = repository.sendQrCode(getUuid(), vacancyId, code, workType)
        return when (item) {
            is QRCodeScanEntity.QRCodeScanMainError -> {
                val title = item.title
                val message = item.message
                QRCodeScanState.QRCodeScanSheet(stringProvider.qrCodeError(title, message, workType, vacancyId))
            }
            is QRCodeScanEntity.QRCodeScanSuccess -> {
                val title = item.title
                val message = item.message
                QRCodeScanState.QRCodeScanSheet(stringProvider.qrCodeSuccess(title, message))
            }
            is QRCodeScanEntity.QRCodeScanServerError -> {
                QRCodeScanState.QRCodeScanSnackbar(stringProvider.getQRScanError())
            }
        }
    }

    /**
     * Every repository call here sends this stored token as its uuid argument.
     */
    private fun getUuid() = storageManager.getToken()

    /**
     * BadAnswer is inspected further. NotFound becomes a load error without a message, and any
     * other error type keeps the server message.
     */
    private fun checkStartWorkErrorState(result: StartWorkError) =
        when (result.type) {
            HttpError.BadAnswer -> checkStartBadAnswerState(result.message)
            HttpError.NotFound -> TaskStartWorkState.WorkStartLoadError
            else -> TaskStartWorkState.WorkStartError(result.message)
        }


    /**
     * A BadAnswer message that exactly equals the provider's wrong-distance text becomes the
     * far-from-outlet geo sheet. Any other text is shown as it is.
     */
    private fun checkStartBadAnswerState(result: String) =
        when (result) {
            stringProvider.startWorkServerWrongDistance() -> TaskStartWorkState.WorkStartAnswerGeoError(stringProvider.getFarForOutletSheetItem())
            else -> TaskStartWorkState.WorkStartAnswerError(result)
        }

    private suspend fun sendOverbooking(userId: Int, vacancyId: Int) {
        if (isFeatureOverbookingRequest()) {
            repository.sendOverbooking(userId, vacancyId)
        }
    }

    /**
     * Quick filter ids matched against QuickFilterItem.id when backend and default quick filters
     * are merged. isForYou is also the quick filter sent after the executor cancels a task.
     */
    companion object {
        private const val IS_NEARBY = "isNearby"
        private const val IS_FAVORITE = "isFavorite"
        private const val IS_FOR_YOU = "isForYou"
    }
}
