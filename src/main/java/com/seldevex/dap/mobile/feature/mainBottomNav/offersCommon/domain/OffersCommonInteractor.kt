/*
 * Drives the offers tab: it builds quick filter chips from the saved filters, resolves the point
 * that distance filters measure from, loads paged offers and permanent vacancies from the
 * repository, and turns them into date-grouped sections for the UI. Pages build up in cacheOffers
 * and cacheVacancies, so each load returns everything fetched so far until clearOffers or
 * clearVacancies empties the cache. The cached isGPH flag is refreshed only by isGPH(), so that
 * call should come before getQuickFilters and getOffersScreenItem. The remaining methods build
 * analytics parameter maps, step through stories and hand navigation to the router.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData.Companion.clear
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.banners.IBannersInteractor
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.filters.IFiltersInteractor
import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Stories
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEmpty
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEntity
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Story
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEmpty
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersCompleteState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersList
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersListState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendContentTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.stringProvider.OffersStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesError
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesList
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesStateComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesStateError
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesStateErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesStateList
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacancyState
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePaymentItems
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureVacanciesViewedEvents
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureVacancyMarket
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.helpers.FiltersHelper
import com.seldevex.dap.mobile.helpers.extensions.checkSameDate
import com.seldevex.dap.mobile.helpers.extensions.clear
import com.seldevex.dap.mobile.helpers.extensions.full
import com.seldevex.dap.mobile.helpers.extensions.isToday
import com.seldevex.dap.mobile.helpers.extensions.isTomorrow
import com.seldevex.dap.mobile.network.entity.DistanceFrom
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacanciesData
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddress
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.block.data.OffersBanners
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.block.data.OffersTabItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterType
import com.seldevex.dap.mobile.uikit.block.data.QuickFiltersItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.VacancyItem
import com.seldevex.dap.mobile.uikit.block.data.VacancyListItems
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import timber.log.Timber
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

class OffersCommonInteractor @Inject constructor(
    private val stringProvider: OffersStringProvider,
    private val router: IOffersCommonRouter,
    private val mapToView: MapToView,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
    private val bannersInteractor: IBannersInteractor,
    private val repository: IOffersCommonRepository,
    private val locationRepository: ILocationRepository,
    private val linkInterator: ILinkInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val geocodingInteractor: IGeocodingInteractor,
    private val quickFiltersInteractor: IQuickFiltersInteractor,
    private val storiesInteractor: IStoriesInteractor,
    private val categoriesInteractor: ICategoriesInteractor,
    private val filtersInteractor: IFiltersInteractor
) : IOffersCommonInteractor {

    companion object {

        /**
         * Used as the permanent vacancies page size, as the divisor that turns an item offset into
         * a page index for both offers and vacancies, and as the extra size argument of
         * repository.getOffers.
         */
        private const val PERMANENT_PAGE_SIZE = 20

        // Max distance applied when the screen is opened from the nearby deeplink
        private const val NEARBY_DEFAULT_VALUE = 10000
    }

    /**
     * Only isGPH() writes this. getQuickFilters and getOffersScreenItem read it, so it stays false
     * on a fresh instance until isGPH() has run.
     */
    private var isGPH: Boolean = false

    /**
     * Evaluated on every access, so a toggle change takes effect without rebuilding the
     * interactor.
     */
    private val isLongTempoFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureLongTempo)

    override val isFeatureVacancyMarket: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureVacancyMarket)

    /**
     * Fetches the executor again on each call. A null executor counts as non-GPH. The return value
     * also turns true when long tempo is enabled, but the cached field keeps only the executor's
     * own flag.
     */
    override suspend fun isGPH(): Boolean {
        val executor = userSessionInteractor.getExecutor()
        isGPH = executor?.isGph ?: false
        return isGPH || isLongTempoFeature
    }

    override val isNewUser: Boolean
        get() = storageManager.isNewUser()

    /**
     * Any executor status other than NEW counts as registered. This is what sends users down the
     * registration-address branch of checkDistanceFilters and makes them eligible for the
     * permanent vacancies screen.
     */
    private val isRegisteredUser: Boolean
        get() = storageManager.getUserData().executorStatus != ExecutorStatus.NEW

    override val isVacanciesViewedFeatureEnabled: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureVacanciesViewedEvents)

    private val isJobPriceFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeaturePaymentItems)

    /**
     * Grows by the raw item count of each vacancies page, not by the deduplicated cache size, and
     * returns to 0 only in clearVacancies. getVacanciesOffset reports this value.
     */
    private var vacancyPaginationOffset: Int = 0

    /**
     * The sets drop items that are equal to ones already held, so a page that is re-requested adds
     * nothing twice. mutableSetOf keeps insertion order, which fixes the order of the date
     * sections built from these caches.
     */
    private val cacheOffers = mutableSetOf<OffersItem>()
    private val cacheVacancies = mutableSetOf<VacancyItem>()

    /**
     * Lets saveDefaultFilters write the default filters only on the first getOffers call made on
     * this instance.
     */
    private var isFirstLaunch = true

    override suspend fun getQuickFilters(type: FiltersViewType): QuickFiltersItem {
        // When the cached flag is set, the base chips are the three date toggles, marked against
        // the saved start and end dates by FiltersHelper. Otherwise the quick filters interactor
        // supplies them for this view type.
        var quickFilters = when {
            isGPH -> {
                val gphFilters = storageManager.getOfferFiltersByViewType(type)
                val currentStartDate = gphFilters.timeStart
                val currentEndDate = gphFilters.timeEnd
                val dateFilters = getDateToggles()
                FiltersHelper.getUpdatedQuickFiltersDates(
                    list = dateFilters,
                    savedStartDate = currentStartDate,
                    savedEndDate = currentEndDate
                ).toMutableList()
            }
            else -> {
                quickFiltersInteractor.getQuickFilters(type).toMutableList()
            }
        }
        // Read again here because the chips added below depend only on the stored filters, not on
        // where the base chips came from.
        val savedFilters = storageManager.getOfferFiltersByViewType(type)
        // The "all filters" chip always sits at index 0 and shows as checked when any filter at
        // all is selected.
        quickFilters.add(
            0,
            QuickFilterItem(
                id = "allFilterId",
                checked = savedFilters.anyFiltersSelected(),
                localImage = R.drawable.ic_filter,
                type = QuickFilterType.MainFilters
            )
        )
        // Every chip from here on is inserted at index 1, which pushes the earlier ones right.
        // With nearby, categories and mall all active, the final order is all, mall, categories,
        // nearby, and then the base chips.
        if (savedFilters.maxDistance != null) {
            quickFilters.add(
                1,
                QuickFilterItem(
                    id = "isNearby",
                    name = stringProvider.getNearbyQuickFilterTitle(),
                    checked = true,
                    type = QuickFilterType.Exclusion
                )
            )
        }
        savedFilters.metaCategories?.firstOrNull { it.isSelected }?.let {
            quickFilters.add(
                1,
                QuickFilterItem(
                    id = "categoriesFilterId",
                    name = stringProvider.getCategoriesQuickFilterTitle(),
                    checked = true,
                    type = QuickFilterType.MetaCategory
                )
            )
        }
        savedFilters.metaBrands?.firstOrNull { it.isSelected }?.let {
            quickFilters.add(
                1,
                QuickFilterItem(
                    id = "brandsFilterId",
                    name = stringProvider.getBrandsQuickFilterTitle(),
                    checked = true,
                    type = QuickFilterType.MetaBrand
                )
            )
        }
        savedFilters.mallFilters?.firstOrNull { it.isSelected }?.let {
            quickFilters.add(
                1,
                QuickFilterItem(
                    id = "mallFilterId",
                    name = stringProvider.getMallQuickFilterTitle(),
                    checked = true,
                    type = QuickFilterType.Mall
                )
            )
        }
        savedFilters.exclusionFilters?.firstOrNull { it.isSelected }?.let {
            quickFilters.add(
                1,
                QuickFilterItem(
                    id = "exclusionFilterId",
                    name = stringProvider.getExclusionQuickFilterTitle(),
                    checked = true,
                    type = QuickFilterType.Exclusion
                )
            )
        }
        // Applied to every chip, the added ones included, so none of them is left in a disabled
        // checked state.
        quickFilters = quickFilters.map { it.copy(checkedDisable = false) }.toMutableList()
        // New users get the chip list but the row is flagged as hidden.
        return QuickFiltersItem(
            show = !isNewUser,
            items = quickFilters
        )
    }

    /**
     * All three toggles start unchecked. getQuickFilters passes them to FiltersHelper together
     * with the saved range to set their checked state.
     */
    private fun getDateToggles(): List<QuickFilterItem> {
        return listOf(
            QuickFilterItem(
                id = "tomorrow",
                name = stringProvider.getTomorrowTitle(),
                checked = false,
                type = QuickFilterType.DateToday
            ),
            QuickFilterItem(
                id = "tomorrow_next",
                name = stringProvider.getTomorrowNextTitle(),
                checked = false,
                type = QuickFilterType.DateTomorrow
            ),
            QuickFilterItem(
                id = "week",
                name = stringProvider.getWeekTitle(),
                checked = false,
                type = QuickFilterType.DateWeek
            )
        )
    }

    /**
     * Makes sure the filters hold a distance origin and returns its coordinates. The helpers
     * called below change this same filters object and save it, so the return statement reads
     * whatever they wrote.
     */
    override suspend fun getVacanciesLocation(
        filters: OffersFilterData,
        type: FiltersViewType
    ): DistanceFrom {
        // Location updates start first, so a later getLastLocation call has a chance of returning
        // fresh coordinates.
        locationRepository.startLocationUpdates()
        val distanceFrom = filters.distanceFrom
        if (distanceFrom == null) {
            checkDistanceFilters(filters = filters, type = type)
        } else {
            when (distanceFrom.type) {
                FilterDistanceType.CURRENT_LOCATION -> {
                    // If the last location is not Coordinates, the stored point is left as it was
                    // and nothing is saved.
                    val newLocation = locationRepository.getLastLocation()
                    if (newLocation is Coordinates) {
                        distanceFrom.latitude = newLocation.latitude
                        distanceFrom.longitude = newLocation.longitude
                        storageManager.saveOfferFiltersByViewType(filters, type)
                    }
                }
                FilterDistanceType.ADDRESS -> {
                    // A coordinate of exactly 0.0 counts as missing, just like null. Either one
                    // triggers geocoding by the stored address name.
                    val isUpdateNeeded = distanceFrom.latitude == null ||
                            distanceFrom.latitude == 0.0 ||
                            distanceFrom.longitude == null ||
                            distanceFrom.longitude == 0.0
                    if (isUpdateNeeded) {
                        updateAddressCoordinates(
                            filters = filters,
                            name = distanceFrom.name,
                            type = FilterDistanceType.ADDRESS,
                            typeFilter = type
                        )
                    }
                }
                // UNDEFINED and a null type both fall back to the same choice that is made when no
                // origin exists at all. Other types, WORK_REGION_CENTER among them, keep the
                // coordinates already stored.
                FilterDistanceType.UNDEFINED -> checkDistanceFilters(filters = filters, type = type)
                null -> checkDistanceFilters(filters = filters, type = type)
                else -> Unit
            }
        }
        // Missing coordinates come back as 0.0. For example, an address that failed to geocode
        // leaves latitude null, and the result here is (0.0, 0.0).
        return DistanceFrom(
            latitude = filters.distanceFrom?.latitude ?: 0.0,
            longitude = filters.distanceFrom?.longitude ?: 0.0
        )
    }

    /**
     * Always reads the Saved filters, whatever view type the caller is on. It picks the first
     * group that is selected and not deleted. When no group qualifies or cityGroups is null, the
     * result is 0.
     */
    private fun getCityGroupId(): Long {
        val filters = storageManager.getOfferFilters(FiltersType.Saved)
        val groups = filters.cityGroups ?: return 0L
        return groups.firstOrNull { it.selected && !it.deleted }?.id?.toLong() ?: 0L
    }

    /**
     * A selected, non-deleted region wins. Failing that, the first non-deleted one is used, and
     * when every region is deleted or the list is empty, the result is null.
     */
    private fun getPriorityWorkRegion(regions: List<WorkRegion>): WorkRegion? {
        return regions.firstOrNull { it.selected && !it.deleted } ?: regions.firstOrNull {
            !it.deleted
        }
    }

    /**
     * Registered users with a stored permanent vacancies link get the permanent variant of the
     * screen strings. The filters flag is set on whichever item was chosen.
     */
    override fun getOffersScreenItem(): OffersScreenViewModelItem {
        val item = when {
            checkPermanentVacancies() -> {
                stringProvider.offersCommonScreenPermanentItem()
            }
            else -> {
                stringProvider.offersCommonScreenItem()
            }
        }.apply {
            isFeatureFiltersEnabled = true
        }
        return when {
            // The title is blanked only when the vacancy market is on and the cached isGPH flag or
            // long tempo is set.
            isFeatureVacancyMarket && (isGPH || isLongTempoFeature) -> item.copy(title = "")
            else -> item
        }
    }

    /**
     * The ids are sent bracketed with the spaces removed, so [3, 7] becomes "[3,7]".
     * getVacanciesViewedParams, by contrast, strips the brackets.
     */
    override fun getTaskCardSeenParams(isForYou: Boolean, ids: List<Int>): Map<String, String> {
        val user = storageManager.getUserData()
        val executorId = user.id.toString()
        val vacancyIds = ids.toString().replace(" ", "")
        val forYou = if (isForYou) "1" else "0"
        val regState = user.executorStatus.tag
        return mapOf(
            ParameterType.ForYou.tag to forYou,
            ParameterType.RegState.tag to regState,
            ParameterType.ExecutorId.tag to executorId,
            ParameterType.VacancyIds.tag to vacancyIds
        )
    }

    /**
     * The new page goes into the cache first, and the whole cache is then rebuilt. The returned
     * sections therefore hold every offer loaded since the last clearOffers, not only this page.
     */
    private fun getTaskViews(
        offers: List<OffersItem>,
        isCompleteState: Boolean,
        type: FiltersViewType
    ): List<MarketplaceListItems> {
        cacheOffers.addAll(offers)
        val isUseCurrentLocation = isUseCurrentLocation(type)
        val isJobPriceFeature = isJobPriceFeature
        // Offers are kept only if their start and end are not the Unix epoch in the system zone,
        // their category name and address are not empty, their uuid code is not empty, and at
        // least one of the two costs is positive. Anything dropped here still stays in cacheOffers
        // and still counts toward getOffersOffset.
        val filteredOffers = cacheOffers.filter { offer ->
            val unixStartTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0), ZoneId.systemDefault())
            val isTimeCorrect = offer.timeStart != unixStartTime && offer.timeEnd != unixStartTime
            val isRequiredFieldsValid = offer.categoryName.isNotEmpty() && offer.address.isNotEmpty()
            val isRequiredCostValid = offer.cost > 0.0 || offer.costForAllDay > 0.0
            val isVacancyIdCorrect = offer.uuidCode.isNotEmpty()
            isRequiredFieldsValid && isTimeCorrect && isVacancyIdCorrect && isRequiredCostValid
        }
        // Anything the mapper returns other than a MarketplaceOffer is discarded.
        val mappedOffers = filteredOffers.map {
            mapToView.mapOfferItem(
                it,
                isUseCurrentLocation,
                isNewUser = false,
                isJobPrice = isJobPriceFeature
            )
        }.filterIsInstance<MarketplaceItem.MarketplaceOffer>()
        // Offers are grouped by their date after the clear() extension has been applied, and those
        // without a date are skipped. The map keeps insertion order, so the sections follow the
        // order in which each date first appears in the cache.
        val offersMap = mutableMapOf<ZonedDateTime, MutableList<MarketplaceItem>>()
        mappedOffers.forEach { offer ->
            val date = offer.date?.clear() ?: return@forEach
            offersMap.getOrPut(date) { mutableListOf() }.add(offer)
        }
        // The banner goes in before the end button, so banner positions are counted over offer
        // rows only.
        val offerListItems = getMarketplaceItemsList(offersMap)
        val bannerList = getMarketplaceListWithBanners(
            list = offerListItems,
            banners = bannersInteractor.getBanners()
        )
        return getMarketplaceItemsList(bannerList, isCompleteState)
    }

    /**
     * Creates one section per key in map order, with a header row built from the mapped date of
     * that key.
     */
    private fun getMarketplaceItemsList(map: Map<ZonedDateTime, List<MarketplaceItem>>): MutableList<MarketplaceListItems> {
        val list = mutableListOf<MarketplaceListItems>()
        map.forEach { entry ->
            val items = entry.value.toMutableList()
            val date = entry.key
            val dateItem = mapToView.mapDateItem(mapToView.mapOfferDate(date))
            list.add(MarketplaceListItems(dateItem, items))
        }
        return list
    }

    /**
     * Vacancies are grouped by their formatted day label. A day that is today or tomorrow in the
     * system zone gets its label wrapped by the matching string provider call. Because the label
     * string is the key, items whose dates format to the same text end up in one group.
     */
    private fun getDateItems(items: List<VacancyItem>): Map<String, List<VacancyItem>> {
        val map = mutableMapOf<String, MutableList<VacancyItem>>()
        items.forEach { item ->
            val currentDateFormatted = formatDate(
                DateState.DayWeeklyFull,
                stringProvider.context(),
                item.date
            )
            var date = currentDateFormatted
            val itemDate = item.date.withZoneSameInstant(ZoneId.systemDefault())
            if (itemDate.isToday()) {
                date = stringProvider.todayDate(currentDateFormatted)
            } else if (itemDate.isTomorrow()) {
                date = stringProvider.tomorrowDate(currentDateFormatted)
            }
            map.getOrPut(date) { mutableListOf() }.add(item)
        }
        return map
    }

    /**
     * Turns each group into one section, keeping the label as the header and following the map's
     * insertion order.
     */
    private fun getVacancyListItems(map: Map<String, List<VacancyItem>>): List<VacancyListItems> {
        val list = mutableListOf<VacancyListItems>()
        map.forEach { entry ->
            val items = entry.value
            list.add(VacancyListItems(entry.key, items))
        }
        return list
    }

    /**
     * Only in the complete state does this add the end button, and then only to the last section.
     * An empty list gets no button. The list is changed in place and also returned.
     */
    private fun getMarketplaceItemsList(
        items: MutableList<MarketplaceListItems>,
        isCompleteState: Boolean
    ) :MutableList<MarketplaceListItems> {
        try {
            items.forEachIndexed { parentIndex, parent ->
                val correctItems = parent.items.toMutableList()
                if (isCompleteState && parentIndex == items.size - 1) {
                    correctItems.add(
                        MarketplaceItem.MarketplaceEndButtonItem(
                            title = stringProvider.marketplaceMainItem()
                        )
                    )
                    items[parentIndex] = MarketplaceListItems(parent.dateItem, correctItems)
                }
            }
        } catch (ex: IndexOutOfBoundsException) {
            // If indexing fails, the error is logged and the list is returned in the state it had
            // reached.
            Timber.e(ex)
        }
        return items
    }

    /**
     * banners.position is a position in the flattened list of all sections. skipCount holds the
     * number of items in the sections before the current one, so the banner goes only into the
     * section whose range covers that position.
     */
    private fun getMarketplaceListWithBanners(
        list: MutableList<MarketplaceListItems>,
        banners: OffersBanners
    ): MutableList<MarketplaceListItems> {
        try {
            var skipCount = 0
            list.forEachIndexed { currentIndex, marketplaceListItem ->
                val taskItems = marketplaceListItem.items.toMutableList()
                // With sections of 3 and 4 items and position 5, the first range 0 until 3 misses.
                // skipCount becomes 3, and 5 falls in 3 until 7, so the banner is inserted at
                // index 2 of the second section. A position equal to the total count, 7 here,
                // matches no section and adds no banner.
                if (banners.position in skipCount until (skipCount + taskItems.size)) {
                    taskItems.add(
                        index = banners.position - skipCount,
                        element = MarketplaceItem.MarketplaceBanner(banners)
                    )
                    list[currentIndex] = MarketplaceListItems(marketplaceListItem.dateItem, taskItems)
                }
                // The original size is added, not the size with the banner, so the ranges never
                // overlap and at most one banner is inserted.
                skipCount += marketplaceListItem.items.size
            }
        } catch (ex: IndexOutOfBoundsException) {
            Timber.e(ex)
        }
        return list
    }

    /**
     * Removes the "isFavorite" id from the stored quick filters and saves the result. A null list
     * stays null.
     */
    override fun clearFavoriteQuickFilter(type: FiltersViewType) {
        val filter = storageManager.getOfferFiltersByViewType(type)
        filter.quickFilters =
            filter.quickFilters
                ?.filter { it != "isFavorite" }
        val correctFilter = filter.copy(
            quickFilters =
            filter.quickFilters
                ?.filter {
                    it != "isFavorite"
                }
        )
        storageManager.saveOfferFiltersByViewType(correctFilter, type)
    }

    /**
     * maxDistance is cleared on the loaded object, and that same object is then re-resolved from
     * the registration address or work region and saved. The null distance therefore gets
     * persisted together with the new origin, and "isNearby" is dropped from the quick filters.
     */
    override suspend fun removeNearByQuickFilter(filtersViewType: FiltersViewType) {
        val currentFilters = getFilters(filtersViewType).apply {
            this.maxDistance = null
        }
        updateUndefinedDistanceFilter(currentFilters, filtersViewType)
    }

    override fun goToCalendar(result: ActivityResultLauncher<Intent>, type: FiltersViewType) {
        router.routCalendar(result, type)
    }

    override fun goToFilters(type: FiltersViewType, navController: NavHostController) {
        router.routAllFilters(navController, type)
    }

    override fun goToFilters(result: ActivityResultLauncher<Intent>, type: FiltersViewType) {
        router.routAllFilters(result, type)
    }

    /**
     * In both branches nothing happens when no link is stored. The vacancy market toggle decides
     * only whether the link opens as the catalog or as the permanent vacancies screen.
     */
    override fun goToPermanentVacancies() {
        if (isFeatureVacancyMarket) {
            with(storageManager) {
                val permanentVacanciesLink = getPermanentVacanciesLink()
                if (permanentVacanciesLink.isNotEmpty()) {
                    router.routCatalog(permanentVacanciesLink)
                }
            }
        } else {
            with(storageManager) {
                val permanentVacanciesLink = getPermanentVacanciesLink()
                if (permanentVacanciesLink.isNotEmpty()) {
                    router.routPermanentVacancies(permanentVacanciesLink)
                }
            }
        }
    }

    /**
     * Loads one page of offers and returns every cached offer, grouped by date. The result tells
     * the caller whether more pages remain, whether the request failed with a message, or whether
     * loading itself failed.
     */
    override suspend fun getOffers(
        offset: Int,
        filters: OffersFilterData,
        type: FiltersViewType
    ): OffersState {
        // The offset is divided by PERMANENT_PAGE_SIZE, so an offset of 45 gives 2. The value is
        // passed to the repository as the first size argument.
        val pageSize = recountPages(offset)
        val correctFilters = filtersInteractor.getOfferFiltersCommon(filters, type)

        // The flag is read and cleared in one step, so the default nearby distance is applied only
        // on the first load after the deeplink, and only when no distance has been chosen.
        val isNearbyFilterOpenedFromDeeplink =
            storageManager.getAndClearOpenedFromNearbyDistanceFilter()
        if (isNearbyFilterOpenedFromDeeplink && correctFilters.maxDistance == null) {
            correctFilters.maxDistance = NEARBY_DEFAULT_VALUE
        }

        saveDefaultFilters()
        // The stored token acts as the uuid. When it is empty, no request is made and the
        // load-error state comes back.
        val uuid = getUuid()
        return if (uuid.isNotEmpty()) {
            val result = repository.getOffers(uuid, pageSize, PERMANENT_PAGE_SIZE, correctFilters)
            when (result) {
                is OffersComplete -> {
                    // Only the complete state passes isCompleteState, which is what appends the
                    // end button to the last date section.
                    OffersCompleteState(
                        items = getTaskViews(result.items, isCompleteState = true, type = type)
                    )
                }
                is OffersList -> {
                    OffersListState(
                        items = getTaskViews(result.items, isCompleteState = false, type = type)
                    )
                }
                is OffersError -> {
                    OffersErrorState(message = result.message)
                }
                OffersErrorLoad -> {
                    OffersErrorLoadState
                }
            }
        } else {
            OffersErrorLoadState
        }
    }

    /**
     * The Filters defaults are written on the first call for each instance. The Main defaults are
     * written only when storage still reports the first opening of tasks, and that is then
     * recorded so they are never written again.
     */
    private fun saveDefaultFilters() {
        if (isFirstLaunch) {
            storageManager.saveDefaultOfferFilters(FiltersViewType.Filters)
            isFirstLaunch = false
            if (storageManager.isFirstTasksOpening()) {
                storageManager.saveDefaultOfferFilters(FiltersViewType.Main)
                storageManager.saveFirstTasksOpening()
            }
        }
    }

    /**
     * The stored filters for this view type are reset against the current category list and saved
     * back.
     */
    override suspend fun clearFilters(type: FiltersViewType) {
        val defaultFilters = storageManager.getOfferFiltersByViewType(type).clear(
            categories = categoriesInteractor.getCategories()
        )
        storageManager.saveOfferFiltersByViewType(defaultFilters, type)
    }

    /**
     * Moves past dates forward and changes the passed object in place. A start before now becomes
     * the start of today as given by clear(). An end before now, or on today's date, becomes
     * full() of now. Each change is saved on its own.
     */
    override fun updateCalendarFilters(filters: OffersFilterData, type: FiltersViewType) {
        val currentDate = ZonedDateTime.now()
        if (filters.timeStart?.isBefore(currentDate) == true) {
            filters.timeStart = currentDate.clear()
            storageManager.saveOfferFiltersByViewType(filters, type)
        }
        if (filters.timeEnd?.isBefore(currentDate) == true || filters.timeEnd?.checkSameDate(
                currentDate
            ) == true
        ) {
            filters.timeEnd = currentDate.full()
            storageManager.saveOfferFiltersByViewType(filters, type)
        }
    }

    /**
     * The order of the tabs is fixed: catalog first, then permanent.
     */
    override suspend fun getTabs(): List<OffersTabItem> = listOf(
        mapToView.mapOffersTabItem(
            status = OffersStatus.Catalog
        ),
        mapToView.mapOffersTabItem(
            status = OffersStatus.Permanent
        )
    )

    /**
     * Tapping a date chip toggles its range. When the saved start and end already equal the chip's
     * range, both are cleared. Otherwise the range is applied. An id with no range yields nulls on
     * both sides, so in either branch the date filter ends up cleared.
     */
    override fun updateDateFilters(filters: OffersFilterData, type: FiltersViewType, id: String) {
        val range = FiltersHelper.getQuickFiltersDateRangeByFilter(id)
        val startDate = range?.first
        val endDate = range?.second
        val endFilters = filters.let {
            val currentStartDate = it.timeStart
            val currentEndDate = it.timeEnd
            if (currentStartDate == startDate && currentEndDate == endDate) {
                it.copy(
                    timeStart = null,
                    timeEnd = null
                )
            } else {
                it.copy(
                    timeStart = startDate,
                    timeEnd = endDate
                )
            }
        }
        storageManager.saveOfferFiltersByViewType(endFilters, type)
        // Any stored deeplink is cleared once the user has changed filters by hand, as it also is
        // in saveFilters and saveQuickFilters.
        storageManager.clearDeeplink()
    }

    /**
     * Registered users always get their registration address or work region, even when a GPS fix
     * exists. Only unregistered users who have granted permission and have a last location get a
     * CURRENT_LOCATION origin.
     */
    private suspend fun checkDistanceFilters(
        filters: OffersFilterData,
        type: FiltersViewType
    ) {
        val isLocationGranted = locationRepository.checkLocationPermissionGranted()
        val location = locationRepository.getLastLocation()
        when {
            isRegisteredUser -> {
                updateUndefinedDistanceFilter(filters, type)
            }
            isLocationGranted && location is Coordinates -> {
                filters.distanceFrom = FilterDistanceItem(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    type = FilterDistanceType.CURRENT_LOCATION
                )
                storageManager.saveOfferFiltersByViewType(filters, type)
            }
            else -> {
                updateUndefinedDistanceFilter(filters, type)
            }
        }
    }

    /**
     * The manually entered registration address comes first, then the automatic one, and last the
     * name of the priority work region from the filters' city groups. When there is no region
     * either, an empty name is geocoded with the WORK_REGION_CENTER type.
     */
    private suspend fun updateUndefinedDistanceFilter(
        filters: OffersFilterData,
        type: FiltersViewType
    ) {
        val priorityWorkRegion = getPriorityWorkRegion(filters.cityGroups ?: listOf())
        val regAddress = storageManager.getUserRegAddress(isAuto = false)
        val updatedRegAddress = storageManager.getUserRegAddress(isAuto = true)
        val addressName: String
        val addressType: FilterDistanceType
        when {
            regAddress is LocalUserAddress -> {
                addressName = regAddress.data.address
                addressType = FilterDistanceType.ADDRESS
            }
            updatedRegAddress is LocalUserAddress -> {
                addressName = updatedRegAddress.data.address
                addressType = FilterDistanceType.ADDRESS
            }
            else -> {
                addressName = priorityWorkRegion?.name ?: ""
                addressType = FilterDistanceType.WORK_REGION_CENTER
            }
        }
        updateAddressCoordinates(
            filters = filters,
            name = addressName,
            type = addressType,
            typeFilter = type
        )
    }

    private suspend fun updateAddressCoordinates(
        filters: OffersFilterData,
        name: String?,
        type: FilterDistanceType,
        typeFilter: FiltersViewType
    ) {
        // If geocoding returns anything other than success, the item keeps its name and type but
        // has null coordinates. getVacanciesLocation later treats that as (0.0, 0.0).
        val addressState = geocodingInteractor.getAddressByName(name.orEmpty())
        val address = (addressState as? AddressSelectSuccess)?.item
        val item = FilterDistanceItem(
            latitude = address?.latitude,
            longitude = address?.longitude,
            name = name.orEmpty(),
            type = type
        )
        // Replacing the origin also removes the "isNearby" quick filter. The caller's filters
        // object is changed and then saved.
        val updateQuickFilters = filters.quickFilters
            ?.filter { it != "isNearby" }
        val correctFilters = filters.also {
            it.distanceFrom = item
            it.quickFilters = updateQuickFilters
        }
        storageManager.saveOfferFiltersByViewType(correctFilters, typeFilter)
    }

    override fun getFilters(type: FiltersViewType): OffersFilterData =
        storageManager.getOfferFiltersByViewType(type)

    override fun saveFilters(filters: OffersFilterData, type: FiltersViewType) {
        storageManager.saveOfferFiltersByViewType(filters, type)
        storageManager.clearDeeplink()
    }

    /**
     * Toggles the id. It is removed if present and added if absent, and a missing list becomes a
     * new list holding only that id.
     */
    override fun saveQuickFilters(id: String, type: FiltersViewType) {
        val filters = storageManager.getOfferFiltersByViewType(type)
        val quickFilters = filters.quickFilters
            ?.toMutableList()
            ?: mutableListOf()
        if (quickFilters.contains(id)) {
            quickFilters.remove(id)
        } else {
            quickFilters.add(id)
        }
        filters.quickFilters = quickFilters
        storageManager.saveOfferFiltersByViewType(filters, type)
        storageManager.clearDeeplink()
    }

    /**
     * The offers offset is derived from the cache size, so emptying the cache also resets
     * pagination to the first page.
     */
    override suspend fun clearOffers() {
        cacheOffers.clear()
    }

    override suspend fun clearVacancies() {
        cacheVacancies.clear()
        vacancyPaginationOffset = 0
    }

    /**
     * Loads the next page of permanent vacancies for the selected city group and distance origin.
     * On success it returns every cached vacancy, grouped by day.
     */
    override suspend fun getVacancies(
        offset: Int,
        distanceFromData: DistanceFrom?
    ): PermanentVacancyState {
        // Uses the same rounding-down division as offers: an offset of 39 gives page 1, and 40
        // gives page 2.
        val pageIndex = recountVacancyPages(offset)
        val uuid = getUuid()
        // A null origin is replaced by a default DistanceFrom instead of being sent as null.
        val vacanciesData = NetworkMarketplaceVacanciesData(
            page = pageIndex,
            size = PERMANENT_PAGE_SIZE,
            cityGroupId = getCityGroupId(),
            distanceFrom = distanceFromData ?: DistanceFrom()
        )
        val vacancies = repository.getVacancies(uuid, vacanciesData)
        when (vacancies) {
            is PermanentVacanciesList -> {
                // Mapped items go into the deduplicating cache, while the offset moves on by the
                // raw page size. The whole cache is then regrouped so that earlier pages stay on
                // screen.
                mapToView.mapVacancyItem(vacancies.items).forEach { cacheVacancies.add(it) }
                vacancyPaginationOffset += vacancies.items.size
                val vacancyItems = getDateItems(cacheVacancies.toList())
                return PermanentVacanciesStateList(getVacancyListItems(vacancyItems))
            }
            is PermanentVacanciesError -> {
                // The error states leave both the cache and the offset untouched, so a retry asks
                // for the same page.
                return PermanentVacanciesStateError(vacancies.message)
            }
            is PermanentVacanciesComplete -> {
                mapToView.mapVacancyItem(vacancies.items).forEach { cacheVacancies.add(it) }
                vacancyPaginationOffset += vacancies.items.size
                val vacancyItems = getDateItems(cacheVacancies.toList())
                return PermanentVacanciesStateComplete(getVacancyListItems(vacancyItems))
            }
            PermanentVacanciesErrorLoad -> {
                return PermanentVacanciesStateErrorLoad
            }
        }
    }

    /**
     * The analytics profile is updated before location updates start.
     */
    override suspend fun startLocationUpdates() {
        analytics.updateProfile()
        locationRepository.startLocationUpdates()
    }

    override fun goToContacts() {
        router.routContacts()
    }

    override fun openRegionFiltersScreen(
        result: ActivityResultLauncher<Intent>,
        type: FiltersViewType
    ) {
        router.routSelectRegion(result, type)
    }

    /**
     * This is the number of unique offers received so far, including those the validity filter
     * hides.
     */
    override fun getOffersOffset(): Int = cacheOffers.size

    override fun getVacanciesOffset(): Int = vacancyPaginationOffset

    override fun isDateFiltersActive(type: FiltersViewType): Boolean {
        return storageManager.getOfferFiltersByViewType(type).dateFiltersActive()
    }

    override fun isUseCurrentLocation(type: FiltersViewType): Boolean {
        val filter = storageManager.getOfferFiltersByViewType(type)
        return filter.distanceFrom?.type == FilterDistanceType.CURRENT_LOCATION
    }

    override fun getOpenTaskParams(vacancyId: Int): Map<String, String> {
        val user = storageManager.getUserData()
        val regState = user.executorStatus
        val executorId = user.id.toString()
        return mapOf(
            ParameterType.RegState.tag to regState.tag,
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.ExecutorId.tag to executorId
        )
    }

    override fun getRegStatusParams(): Map<String, String> {
        val user = storageManager.getUserData()
        val executorId = user.id.toString()
        val regState = user.executorStatus
        return mapOf(
            ParameterType.ExecutorId.tag to executorId,
            ParameterType.RegState.tag to regState.tag
        )
    }

    override fun getRegStatusWithExecutorIdParams(): Map<String, String> {
        val user = storageManager.getUserData()
        val regState = user.executorStatus
        val executorId = user.id.toString()
        return mapOf(
            ParameterType.RegState.tag to regState.tag,
            ParameterType.ExecutorId.tag to executorId
        )
    }

    override fun getOffersBannerParams(id: Int): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.BannerId.tag to id.toString(),
            ParameterType.ExecutorId.tag to executorId
        )
    }

    override suspend fun openLink(link: String) {
        linkInterator.goToDeeplink(link, fromPush = false)
    }

    override fun isBlockedUser(): Boolean {
        return storageManager.getUserData().status == UserStatus.BLOCKED
    }

    override suspend fun createContentTicket(vacancyId: Int): SendContentTaskEntity {
        val message = stringProvider.contentTicketMessage(vacancyId)
        return repository.createContentTicket(message)
    }

    /**
     * The brackets and spaces are stripped from the list text, so [12, 34] is sent as "12,34".
     */
    override fun getVacanciesViewedParams(ids: List<Int>): Map<String, String> {
        val user = storageManager.getUserData()
        val executorId = user.id.toString()
        val vacancyIds = ids.toString().removePrefix("[").removeSuffix("]").replace(" ", "")
        return mapOf(
            ParameterType.ExecutorId.tag to executorId,
            ParameterType.VacancyIds.tag to vacancyIds
        )
    }

    override fun goToOffers(id: Int, result: ActivityResultLauncher<Intent>) {
        router.routOffer(id, result)
    }

    override fun goToBack() {
        router.routBack()
    }

    override fun goToBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun goToFavoriteCatalog(hostController: NavHostController) {
        router.routFavoriteCatalog(hostController)
    }

    override fun goToFavorite(hostController: NavHostController) {
        router.routFavorite(hostController)
    }

    override fun goToVacancy(vacancyId: Int) {
        router.routVacancy(vacancyId)
    }

    /**
     * The executor is fetched again here instead of using the cached isGPH flag. Stories are
     * loaded only for GPH executors or when long tempo is enabled.
     */
    override suspend fun getStories(): StoriesEntity {
        return if (checkNeedOffersScreen()) {
            storiesInteractor.getStories()
        } else {
            StoriesEmpty
        }
    }

    private suspend fun checkNeedOffersScreen(): Boolean {
        val executor = userSessionInteractor.getExecutor()
        return isLongTempoFeature || executor?.isGph ?: false
    }

    /**
     * Stories are fetched again on every step. An unknown story has index -1, which gives 0 and
     * fails the check, and the last story runs past the end. Both give StoryEmpty. With three
     * stories and the current one at index 1, the result is index 2.
     */
    override suspend fun getNextStory(currentStory: StoryItem): StoryEntity {
        val stories = getStories()
        return when (stories) {
            is Stories -> {
                val newIndex = stories.items.indexOf(currentStory) + 1
                if (newIndex > 0 && newIndex < stories.items.size) {
                    Story(stories.items[newIndex])
                } else {
                    StoryEmpty
                }
            }
            StoriesEmpty -> {
                StoryEmpty
            }
        }
    }

    /**
     * An unknown story gives -2 and the first story gives -1, so both come back as StoryEmpty.
     * With three stories and the current one at index 2, the result is index 1.
     */
    override suspend fun getPreviousStory(currentStory: StoryItem): StoryEntity {
        val stories = getStories()
        return when (stories) {
            is Stories -> {
                val newIndex = stories.items.indexOf(currentStory) - 1
                if (newIndex >= 0 && newIndex < stories.items.size - 1) {
                    Story(stories.items[newIndex])
                } else {
                    StoryEmpty
                }
            }
            StoriesEmpty -> {
                StoryEmpty
            }
        }
    }

    override fun getStoryParams(story: StoryItem): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.StoryGroupName.tag to story.name,
            ParameterType.ExecutorId.tag to executorId
        )
    }

    override fun getStoryPageParams(
        storyName: String,
        pageId: Int
    ): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.StoryGroupName.tag to storyName,
            ParameterType.StoryGroupPageId.tag to pageId.toString(),
            ParameterType.ExecutorId.tag to executorId
        )
    }

    override fun clearOpenedFromNearbyDistanceState() {
        storageManager.setOpenedFromNearbyDistanceFilter(false)
    }

    override fun goToStories(stories: StoryItem) {
        router.routStories(stories)
    }

    override fun updateStory(story: Int) {
        storiesInteractor.updateStory(story)
    }

    override suspend fun goToStoriesLink(deeplink: String): DeeplinkRoutState {
        return linkInterator.goToDeeplink(deeplink, false)
    }

    /**
     * Decides which screen strings getOffersScreenItem uses. It needs a registered executor and a
     * stored permanent vacancies link that is not empty.
     */
    private fun checkPermanentVacancies() =
        isRegisteredUser && storageManager.getPermanentVacanciesLink().isNotEmpty()

    private fun recountPages(offset: Int) = offset / PERMANENT_PAGE_SIZE

    private fun recountVacancyPages(offset: Int) = offset / PERMANENT_PAGE_SIZE

    private fun getUuid(): String = storageManager.getToken()
}
